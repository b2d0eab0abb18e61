/*
 * Pairs a parcelable inventory search with its id so it can be passed in Android bundles.
 */
package com.quanemex.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecentSearch(val search: InventorySearch, val searchId: String) : Parcelable {

    // Identity is based on the search id only
    override fun equals(other: Any?): Boolean {
        // Two entries with the same id but different searches compare equal, so a set keeps only
        // the first one added.
        return other is RecentSearch && searchId == other.searchId
    }

    override fun hashCode(): Int {
        return searchId.hashCode()
    }

}
