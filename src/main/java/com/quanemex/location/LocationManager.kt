/*
 * Holds the user's location choice and keeps it in AppPreferences. A location comes either from a
 * device fix resolved by RegionService (geo) or from a zip code the user entered (search). Each
 * observable property writes itself back to preferences when its value changes. Construction loads
 * the stored values first and then runs a one-time migration of older preference keys.
 * getUserLocation picks between the two locations based on isUseCurrentLocationEnabled.
 */
package com.quanemex.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.android.volley.Response
import com.quanemex.api.model.UserLocation
import com.quanemex.api.service.RegionService
import com.quanemex.ui.preference.AppPreferences
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import kotlin.properties.Delegates

class LocationManager(val context: Context,
                      val preferences: AppPreferences) {

    /**
     * Stored as Gson JSON; setting the same value again writes nothing.
     */
    private var userSearchLocation: UserLocation? by Delegates.observable<UserLocation?>(null) {
            _, oldValue, newValue -> if (oldValue != newValue) saveUserSearchLocation()
    }
    private var userGeoLocation: UserLocation? by Delegates.observable<UserLocation?>(null) {
            _, oldValue, newValue -> if (oldValue != newValue) saveUserGeoLocation()
    }
    private val gson = Gson()
    var isUseCurrentLocationEnabled: Boolean by Delegates.observable(false) {
            _, oldValue, newValue -> if (oldValue != newValue) saveIsUseCurrentLocationEnabled()
    }
    var searchRadius: Int by Delegates.observable(AppPreferences.PREF_DEFAULT_SEARCH_RANGE) {
            _, oldValue, newValue -> if (oldValue != newValue) saveSearchRadius()
    }

    /**
     * Only lastLocation is read from this client; no continuous updates are requested.
     */
    private var fusedLocationClient: FusedLocationProviderClient = LocationServices
        .getFusedLocationProviderClient(context)
    private var regionService: RegionService = RegionService(context)

    init {
        // Loading assigns the observable properties, so any value that differs from its initial
        // default is written straight back to preferences.
        loadPersistedLocationDataAndPreferences()
    }

    private fun loadPersistedLocationDataAndPreferences() {
        this.isUseCurrentLocationEnabled = this.preferences.isUseCurrentLocationEnabled
        this.searchRadius = this.preferences.searchRange
        this.preferences.userGeoLocation?.let {
            this.userGeoLocation = gson.fromJson(it, UserLocation::class.java)
        }
        this.preferences.userSearchLocation?.let {
            this.userSearchLocation = gson.fromJson(it, UserLocation::class.java)
        }
        // Runs after loading, so migrated values override the loaded ones.
        this.migrateOldPreferencesIfNeeded()
    }

    private fun migrateOldPreferencesIfNeeded() {
        if (!this.preferences.isOldLocationMigratedToNewLocation) {
            // Older installs stored the opposite setting, a manual-only flag, so it is negated
            // here.
            this.isUseCurrentLocationEnabled =
                !this.preferences.isManualUserLocationOnly
            val userZipCode = this.preferences.zip
            val userLocationLongitude = this.preferences.lastLocationRequestLongitude
            val userLocationLatitude = this.preferences.lastLocationRequestLatitude

            // A search location is built only from a non-blank zip code. The distance field is set
            // to 0.0 and one field is left null.
            if (userZipCode != null && !userZipCode.isBlank()) {
                this.userSearchLocation =
                        UserLocation(userZipCode, userLocationLatitude, userLocationLongitude,
                            preferences.lastLocationRequestCity, null,
                            preferences.lastLocationRequestStateAbbreviation,
                            preferences.lastLocationDma, 0.0)
            }
        }
        // Set even when migration already ran, so later constructions skip the block.
        this.preferences.isOldLocationMigratedToNewLocation = true
    }

    internal fun saveIsUseCurrentLocationEnabled() {
        preferences.isUseCurrentLocationEnabled = this.isUseCurrentLocationEnabled
    }

    internal fun saveSearchRadius() {
        preferences.searchRange = this.searchRadius
    }

    internal fun saveUserGeoLocation() {
        preferences.userGeoLocation = userGeoLocation
            ?.let { gson.toJson(it,UserLocation::class.java) }
    }

    internal fun saveUserSearchLocation() {
        preferences.userSearchLocation = userSearchLocation
            ?.let { gson.toJson(it, UserLocation::class.java) }
    }

    fun getUserLocation(): UserLocation? {
        // When the flag is on, only the geo location counts, even if it is null. Otherwise the
        // search location wins and the geo location is the fallback. The elvis operator belongs to
        // the else branch.
        return if (isUseCurrentLocationEnabled) userGeoLocation else userSearchLocation ?: userGeoLocation
    }

    fun getUserLocationStateCode(): String {
        return getUserLocation()?.stateCode ?: ""
    }

    fun getUserZipCode(): String {
        // With no location at all, a fixed default zip code is returned rather than null.
        return getUserLocation()?.zipCode ?: "90404"
    }

    fun startUpdatingLocationIfAvailable(successListener: ((Boolean) -> Unit)? = null) {
        // A missing permission also turns the flag off, so getUserLocation falls back to the
        // search location.
        if (!isUseCurrentLocationEnabled ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
            this.isUseCurrentLocationEnabled = false
            if (successListener != null) successListener(false)
            return
        }

        // On a successful fix the listener is called once, after RegionService answers. If the
        // last known location is null, it is called with false.
        fusedLocationClient.lastLocation.addOnSuccessListener { location : Location? ->
            if (location != null) {
                val successListenerAdapter = Response.Listener<UserLocation> { userLocation ->
                    if (userLocation != null) {
                        // A failed lookup keeps the previous geo location.
                        this.userGeoLocation = userLocation
                    }
                    if (successListener != null) successListener(userLocation != null)
                }
                val failureListener = Response.ErrorListener {
                    if (successListener != null) successListener(false)
                }

                regionService.getUserLocation(location.latitude,
                    location.longitude, successListenerAdapter, failureListener)
            } else {
                if (successListener != null) successListener(false)
            }
        }.addOnFailureListener {
            if (successListener != null) successListener(false)
        }
    }

    fun validateAndSetZipCode(zipCode: String, successListener: Response.Listener<Boolean>) {
        val successListenerAdapter = Response.Listener<UserLocation> { userLocation ->
            if (userLocation != null) {
                // A valid zip code switches the user to manual mode; an invalid one leaves both
                // location and mode unchanged.
                this.userSearchLocation = userLocation
                this.isUseCurrentLocationEnabled = false
            }
            successListener.onResponse(userLocation != null)
        }
        val failureListener = Response.ErrorListener {
            successListener.onResponse(false)
        }

        regionService.getUserLocation(zipCode, successListenerAdapter, failureListener)
    }
}
