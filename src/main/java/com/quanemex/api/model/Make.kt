package com.quanemex.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This class represents car make response
 * @param id as identifier of the specific response
 * @param name as the name of the make
 * @param publicationStates as set of publication states of make item
 */
@Parcelize
data class Make (
    var id:Long,
    var name:String,
    var publicationStates: Set<MakePublicationState>):Parcelable
