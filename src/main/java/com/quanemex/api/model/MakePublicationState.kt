package com.quanemex.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Enum is containing possible values when declarer publicationStates in [com.quanemex.api.model.Make]
 */
@Parcelize
enum class MakePublicationState:Parcelable {
    /**
     * A make holds a set of these, so several states can apply at once.
     */
    NEW,
    USED,
    PREPRODUCTION
}
