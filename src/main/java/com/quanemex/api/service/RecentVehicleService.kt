/*
 * Holds recently viewed vehicles newest first, read from preferences JSON on first access to the
 * object and rewritten after every add, clear or remove.
 */
package com.quanemex.api.service

import com.quanemex.api.model.RecentVehicle
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RecentVehicleService {
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    private val gson = Gson()

    var recentVehiclesList = ArrayList<RecentVehicle>()
        private set

    init {
        getRecentVehicles()
    }

    private fun getRecentVehicles() {
        val recentVehiclesJSON = appPreferences.recentVehiclesJSON ?: ""
        // Nothing stored or blank text leaves the empty list, and a parse result that is not an
        // ArrayList is ignored.
        if (recentVehiclesJSON.isNotBlank()) {
            val listType = object : TypeToken<List<RecentVehicle>>() {}.type
            val jsonUserList = gson.fromJson<List<RecentVehicle>>(recentVehiclesJSON, listType)
            if (jsonUserList != null && jsonUserList is ArrayList<RecentVehicle>) {
                recentVehiclesList = jsonUserList
            }
        }
    }

    /**
     * Saving serialises the whole current list, replacing the previously stored JSON.
     */
    private fun saveRecentVehicles() {
        val itemType = object : TypeToken<List<RecentVehicle>>() {}.type
        appPreferences.recentVehiclesJSON = gson.toJson(recentVehiclesList, itemType)
    }

    fun addRecentVehicle(recentVehicle: RecentVehicle) {
        // An entry equal to the new one is removed so it appears only once, at index 0.
        recentVehiclesList.remove(recentVehicle)
        recentVehiclesList.add(0, recentVehicle)

        // Capped at nine: with nine saved, adding a tenth gives ten entries and the oldest, at the
        // end, is dropped.
        if (recentVehiclesList.size > 9) {
            recentVehiclesList = recentVehiclesList.dropLast(1) as ArrayList<RecentVehicle>
        }

        saveRecentVehicles()
    }

    fun clearRecentVehicles() {
        recentVehiclesList.clear()
        saveRecentVehicles()
    }

    fun removeRecentVehicle(recentVehicle: RecentVehicle) {
        recentVehiclesList.remove(recentVehicle)
        saveRecentVehicles()
    }
}
