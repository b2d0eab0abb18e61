/*
 * Keeps an in-memory, most-recent-first list of recent searches, loaded from preferences JSON when
 * the object is first used and written back as JSON after every change. Add, clear and remove each
 * change the list and then save, so stored and in-memory state stay in step.
 */
package com.quanemex.api.service

import com.quanemex.api.model.RecentSearch
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RecentSearchService {
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    private val gson = Gson()

    var recentSearchList = ArrayList<RecentSearch>()
        private set

    init {
        getRecentSearches()
    }

    private fun getRecentSearches() {
        val recentSearchDataJSON = appPreferences.recentSearchData ?: ""

        // A null or blank stored value leaves the list empty, and it is only replaced when Gson
        // yields an ArrayList.
        if (recentSearchDataJSON.isNotBlank()) {
            val listType = object : TypeToken<List<RecentSearch>>() {}.type
            val jsonUserList = gson.fromJson<List<RecentSearch>>(recentSearchDataJSON, listType)
            if (jsonUserList != null && jsonUserList is ArrayList<RecentSearch>) {
                recentSearchList = jsonUserList
            }
        }
    }

    private fun saveRecentSearches() {
        val itemType = object : TypeToken<List<RecentSearch>>() {}.type
        appPreferences.recentSearchData = gson.toJson(recentSearchList, itemType)
    }

    fun addRecentSearch(recentSearch: RecentSearch) {
        // Removing an equal entry first moves a repeated search to the front instead of listing it
        // twice.
        recentSearchList.remove(recentSearch)
        recentSearchList.add(0, recentSearch)

        // Example: six entries plus a new one makes seven, so the oldest, last entry is dropped,
        // keeping six.
        if (recentSearchList.size > 6) {
            recentSearchList = recentSearchList.dropLast(1) as ArrayList<RecentSearch>
        }

        saveRecentSearches()
    }

    fun clearRecentSearches() {
        recentSearchList.clear()
        saveRecentSearches()
    }

    fun removeRecentSearch(recentSearch: RecentSearch) {
        recentSearchList.remove(recentSearch)
        saveRecentSearches()
    }
}
