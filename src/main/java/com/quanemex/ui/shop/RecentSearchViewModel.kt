package com.quanemex.ui.shop

import com.quanemex.api.model.InventorySearch

/**
 * RecentSearchViewModel creates a wrapper on the InventorySearch result returned from the API.
 * The view model handles extracting the relevant data and formatting for use in the UI
 */
class RecentSearchViewModel(val recentSearch: InventorySearch) {

    val hasMakeModel get() = (recentSearch.make != null) && (recentSearch.model != null)

    val make get() = recentSearch.make

    val model get() = recentSearch.model

    val year get() = recentSearch.getLatestYear()

    val title: String get() {
        return if (hasMakeModel) {
            "${recentSearch.make} ${recentSearch.model}"
        } else {
            // With no make and model, the body types are joined with ", " (["SUV", "Truck"] gives
            // "SUV, Truck"). A null or empty list falls back to the generic label.
            recentSearch.getBodyTypes()?.takeUnless { it.isEmpty() }?.joinToString { it } ?: "All Vehicle Categories"
        }
    }

    val firstBodyType get() = recentSearch.getBodyTypes().firstOrNull().orEmpty()

    val locationText get() = "Near ${recentSearch.zipCode}"

    val filterText: String? get() {
        // No facets, or a null facet list, gives no label at all. Three facets gives "+3 Filters".
        return when (recentSearch.userSelectedFacets?.size) {
            1 -> "+1 Filter"
            0, null -> null
            else -> "+${recentSearch.userSelectedFacets?.size} Filters"
        }
    }

}
