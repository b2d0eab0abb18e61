/*
 * Wraps a SavedSearch and turns its fields into display strings. Each value is computed on every
 * read from whatever savedSearch holds at that moment, because the property is a var and nothing
 * is cached. Missing fields become empty strings, except the id and the query, which stay
 * nullable.
 */
package com.quanemex.ui.saved.viewmodels

import com.quanemex.firebase.model.SavedSearch
import com.quanemex.firebase.model.SearchQuery
import com.quanemex.util.QuanemexFormattingUtils

class SavedSearchViewModel(
    var savedSearch: SavedSearch
) {
    val imageUrl: String
        get() = savedSearch.imageUrl.orEmpty()
    val searchId: String?
        get() = savedSearch.id

    val searchQuery: SearchQuery?
        get() = savedSearch.searchQuery

    val latestYear: String
        get() {
            // A range such as "2015-2019" gives "2019", a single year "2018" gives itself, and a
            // null query or year gives "".
            val years = searchQuery?.year?.split("-")
            return years?.last().orEmpty()
        }

    val searchTitle: String
        get() {
            return savedSearch.name.orEmpty()
        }

    val selectedFilters: String
        get() {
            var filters = ""
            searchQuery?.toInventorySearch()?.userSelectedFacets?.let {
                for (facet in it) {
                    filters += QuanemexFormattingUtils.getNameFromV5ColorString(facet.getDisplayableName()) + ", "
                }
            }
            // Every facet name is followed by ", ", so the last two characters are dropped: "Red,
            // AWD, " becomes "Red, AWD", and no facets stays "".
            if (filters.contains(",")) {
                // Remove the ", " from the end of the filters list
                filters = filters.dropLast(2)
            }
            return filters
        }

}
