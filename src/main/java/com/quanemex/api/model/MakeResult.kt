package com.quanemex.api.model

import com.google.gson.annotations.SerializedName

/**
 * This class represents car make response
 * @param id as identifier of the specific response
 * @param name as the name of the make
 * @param publicationStates as map of publication states of make item
 */
data class MakeResult(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("pubStates")
    val publicationStates: Map<String, Boolean>
)
