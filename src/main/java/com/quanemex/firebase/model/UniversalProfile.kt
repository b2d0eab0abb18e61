/*
 * Keeps an in-memory copy of the user's saved searches, favorited vehicles keyed by VIN, saved
 * make/model entries and contact fields, loaded from a profile JSON string held in app
 * preferences. The init block and refresh parse that JSON into a UniversalProfileResult and pass
 * it to updateFields. Every save or remove method changes a collection first and then calls
 * updateStoredProfile, which writes the change back into the stored JSON. When no profile JSON is
 * stored, changes stay in memory only.
 */
package com.quanemex.firebase.model

import com.quanemex.api.model.InventorySearch
import com.quanemex.dagger.Dagger
import com.quanemex.firebase.model.UniversalProfilePII.UniversalProfilePhoneNumber
import com.quanemex.firebase.model.UniversalProfileResponse.UniversalProfileResult
import com.quanemex.firebase.model.UniversalProfileResponse.UniversalProfileVins
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson

object UniversalProfile {

    /**
     * The profile JSON is read from and written to this object's universalProfileData property.
     */
    private val appPreferences = Dagger.get(AppPreferences::class.java)
    private val gson = Gson()

    var savedSearches = mutableListOf<SavedSearch>()
    /**
     * Keyed by VIN. updateFields replaces the whole map with the parsed one.
     */
    var vins: MutableMap<String, UniversalProfileVIN> = HashMap()
    var savedModels = mutableListOf<UniversalProfileMakeModel>()
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: List<UniversalProfilePhoneNumber> = ArrayList()
    var emailAddress: String? = null

    init {
        if (appPreferences.universalProfileData != null) {
            val profileData: UniversalProfileResult = gson.fromJson(appPreferences.universalProfileData, UniversalProfileResult::class.java)
            updateFields(profileData)
        }
    }

    /**
     * Returns null when the VIN has no entry.
     */
    fun getSavedInventory(vin: String): UniversalProfileVIN? {
        return if (vins.containsKey(vin)) {
            vins[vin]
        } else {
            null
        }
    }

    /**
     * Matches by equals, so the result depends on how UniversalProfileMakeModel defines equality.
     */
    fun isModelSaved(savedModel: UniversalProfileMakeModel): Boolean {
        return savedModels.find { it == savedModel } != null
    }

    /**
     * Each stored query is converted to an InventorySearch and compared by equals. Entries whose
     * query is null or converts to null are skipped.
     */
    fun isSearchSaved(search: InventorySearch): Boolean {
        savedSearches.forEach {
            val savedInventorySearch = it.searchQuery?.toInventorySearch()
            if (savedInventorySearch != null && savedInventorySearch == search) {
                return true
            }
        }
        return false
    }

    fun isVehicleFavorited(vin: String): Boolean {
        return vins.containsKey(vin)
    }

    /**
     * The stored profile is rewritten even when the VIN was not present.
     */
    fun removeInventory(vin: String) {
        vins.remove(vin)
        updateStoredProfile()
    }

    fun removeModel(savedModel: UniversalProfileMakeModel) {
        // Removes every equal entry, so duplicates added by saveModel all go together.
        savedModels.removeAll { it == savedModel }
        updateStoredProfile()
    }

    fun removeSearch(searchId: String) {
        savedSearches.removeAll { it.id == searchId }
        updateStoredProfile()
    }

    fun saveInventory(vin: String, vinBody: UniversalProfileVIN) {
        // Replaces any existing entry for the same VIN.
        vins[vin] = vinBody
        updateStoredProfile()
    }

    /**
     * Both timestamps get the same value. No duplicate check is made, so saving an equal search
     * twice stores two entries.
     */
    fun saveSearch(imageUrl: String,
                   name: String,
                   timestamp: String,
                   searchId: String,
                   searchQuery: SearchQuery) {
        val newSearch = SavedSearch()
        newSearch.imageUrl = imageUrl
        newSearch.name = name
        newSearch.createTs = timestamp
        newSearch.updateTs = timestamp
        newSearch.id = searchId
        newSearch.searchQuery = searchQuery
        savedSearches.add(newSearch)
        updateStoredProfile()
    }

    fun saveSearch(search: SavedSearch) {
        savedSearches.add(search)
        updateStoredProfile()
    }

    /**
     * No duplicate check is made, so the same model can be added more than once.
     */
    fun saveModel(savedModel: UniversalProfileMakeModel) {
        savedModels.add(savedModel)
        updateStoredProfile()
    }

    /**
     * Fetches saved searches by ID
     *
     * @param searchId represents the ID of the saved search
     *
     * @return the SavedSearch with the matching ID
     */
    fun getSavedSearchById(searchId: String): SavedSearch? {
        // When several searches share the ID, the first one in list order is returned.
        return savedSearches.find { it.id != null && it.id == searchId }
    }

    /**
     * Uses the same matching as isSearchSaved. It returns the first match's id, which may itself
     * be null.
     */
    fun getSavedSearchId(search: InventorySearch): String? {
        savedSearches.forEach {
            val savedInventorySearch = it.searchQuery?.toInventorySearch()
            if (savedInventorySearch != null && savedInventorySearch == search) {
                return it.id
            }
        }
        return null
    }

    /**
     * Reparses the stored JSON so that parts not held here, such as person and pii, are kept when
     * the profile is written back.
     */
    private fun updateStoredProfile() {
        if (appPreferences.universalProfileData != null) {
            val profileData: UniversalProfileResult
                    = gson.fromJson(appPreferences.universalProfileData, UniversalProfileResult::class.java)
            profileData.savedSearches = this.savedSearches

            // Vehicles are created if absent so the VINs can be attached. Make/models are written
            // only if mergedAttributes already exists.
            if (profileData.vehicles == null) {
                profileData.vehicles = UniversalProfileVins()
            }
            profileData.vehicles?.vins = this.vins
            profileData.mergedAttributes?.makeModels = this.savedModels
            appPreferences.universalProfileData = gson.toJson(profileData)
        }
    }

    /**
     * A field is replaced only when its source is non-null, so missing parts leave current values
     * untouched. The parsed lists and map themselves become the live collections.
     */
    private fun updateFields(profileData: UniversalProfileResult) {
        if (profileData.savedSearches != null) {
            savedSearches = profileData.savedSearches!!
        }

        if (profileData.vehicles != null && profileData.vehicles?.vins != null) {
            vins = profileData.vehicles?.vins!!
        }

        if (profileData.mergedAttributes?.makeModels != null) {
            savedModels = profileData.mergedAttributes!!.makeModels!!
        }

        if (profileData.person?.firstName != null) {
            firstName = profileData.person!!.firstName
        }

        // Last name and phone numbers come from pii, while first name comes from person.
        if (profileData.pii?.lastName != null) {
            lastName = profileData.pii!!.lastName
        }

        if (profileData.pii?.phoneNumbers != null) {
            phoneNumber = profileData.pii!!.phoneNumbers!!
        }

        if (profileData.pii?.getFirstEmail() != null) {
            emailAddress = profileData.pii!!.getFirstEmail()
        }
    }

    /**
     * The three collections are cleared first, so a part missing from the stored JSON leaves its
     * collection empty. Names, phone numbers and email keep their old values when absent.
     */
    fun refresh() {
        if (appPreferences.universalProfileData != null) {
            val profileData: UniversalProfileResult = gson.fromJson(appPreferences.universalProfileData, UniversalProfileResult::class.java)
            savedSearches.clear()
            vins.clear()
            savedModels.clear()
            updateFields(profileData)
        }
    }
}
