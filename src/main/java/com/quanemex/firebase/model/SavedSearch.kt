/*
 * Holds a saved search record whose JSON keys come from SerializedName; since every constructor
 * parameter defaults to null, Kotlin also provides a no-argument constructor yielding an all-null
 * instance.
 */
package com.quanemex.firebase.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SavedSearch(

    @SerializedName("createTs")
    var createTs: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("searchQuery")
    var searchQuery: SearchQuery? = null,

    @SerializedName("updateTs")
    var updateTs: String? = null
) : Parcelable
