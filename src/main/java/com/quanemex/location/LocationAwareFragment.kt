/*
 * Makes sure a user location exists before a subclass goes on, by way of onUserLocationProvided. A
 * location already held by LocationManager is used at once. If fine location permission is denied,
 * it is requested first. Otherwise a device fix is tried. Each failure path ends in the zip code
 * dialog, whose completion also calls onUserLocationProvided.
 */
package com.quanemex.location

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quanemex.dagger.Dagger
import com.quanemex.ui.BaseFragment

abstract class LocationAwareFragment : BaseFragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    val locationManager: LocationManager = Dagger.get(LocationManager::class.java)
    private var locationPermissionRequestCode = 0

    fun ensureUserLocation() {
        // A stored location, whether from a fix or from a zip code, is enough here, so no
        // permission check is made on this path.
        if (locationManager.getUserLocation() != null) {
            this.onUserLocationProvided()
        } else if (activity != null &&
            ContextCompat.checkSelfPermission(activity!!, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_DENIED
        ) {
            // The answer comes back through onRequestPermissionsResult with this same request
            // code.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationPermissionRequestCode)
        } else {
            // This branch runs when permission is granted or when there is no activity. The
            // callback still gets false if isUseCurrentLocationEnabled is off, so the zip code
            // dialog appears.
            locationManager.startUpdatingLocationIfAvailable { result ->
                if (result) {
                    onUserLocationProvided()
                } else {
                    showZipCodeEntryDialog()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results for other permission requests made by this fragment are ignored.
        if (requestCode != locationPermissionRequestCode) return

        if (permissions.count() == 1 && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // The flag must be set before starting, because startUpdatingLocationIfAvailable
            // reports false and clears the flag while it is off.
            locationManager.isUseCurrentLocationEnabled = true
            locationManager.startUpdatingLocationIfAvailable { result ->
                if (result) {
                    this.onUserLocationProvided()
                } else {
                    showZipCodeEntryDialog()
                }
            }
        } else {
            // A denial is persisted through the flag's observer, so later lookups prefer the zip
            // code location.
            locationManager.isUseCurrentLocationEnabled = false
            showZipCodeEntryDialog()
        }
    }

    abstract fun onUserLocationProvided()

    protected fun showZipCodeEntryDialog() {
        val dialog = ZipCodeEntryDialogFragment().apply {
            onZipCodeSetCompletionHandler = {
                this@LocationAwareFragment.onUserLocationProvided()
            }
        }
        // With no fragment manager the dialog is not shown, and onUserLocationProvided is not
        // called.
        fragmentManager?.let { dialog.show(it, "ZipCode Entry Fragment") }
    }
}
