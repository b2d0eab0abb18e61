/*
 * Lists the publication states that a model or model year can carry.
 */
package com.quanemex.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ModelPublicationState : Parcelable {
    NEW,
    USED,
    PRE_PROD
}
