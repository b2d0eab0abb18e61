/*
 * Shows the settings screen: current-location switch, ZIP code, dealer search radius slider, app
 * version, links to legal web pages, a feedback email and a data-request form. onCreateView
 * inflates the binding, onViewCreated wires the long-press admin gesture and calls updateUI, which
 * fills the views from LocationManager and AppPreferences and attaches the listeners, and
 * onDestroyView clears the binding again. Turning on current location may first go through a
 * runtime permission request, whose answer arrives in onRequestPermissionsResult. Both paths start
 * location updates whose callbacks check that the view still exists before touching it. The radius
 * slider updates its label while dragging and saves the radius only when the touch ends.
 */
package com.quanemex.ui.preference

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Switch

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import com.quanemex.R
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentSettingsBinding
import com.quanemex.location.LocationManager
import com.quanemex.location.ZipCodeEntryDialogFragment
import com.quanemex.util.IntentUtils
import com.quanemex.util.LogSliderUtil

class SettingsFragment : Fragment(), ActivityCompat.OnRequestPermissionsResultCallback,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * window so views are not kept after the view is destroyed.
     */
    private var _binding: FragmentSettingsBinding? = null
    private val logSliderUtility = LogSliderUtil()
    private val locationManager: LocationManager = Dagger.get(LocationManager::class.java)
    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult, so answers to other
     * requests are ignored.
     */
    private val locationPermissionRequestCode: Int = 1

    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)

    /**
     * Opens the admin screen on a long press of the app version row.
     */
    private fun addAdminMenuGesture() {
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true for the down event makes GestureDetector follow the rest of the
            // gesture, which long-press detection needs.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
                showAdminScreen()
            }

            // Double taps are consumed and do nothing, so only a long press leads anywhere.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }
        })
        // The listener returns the detector's result, so the row consumes the events the detector
        // handles.
        binding.constraintLayoutAppVersion.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView; the asynchronous location
     * callbacks test _binding first instead.
     */
    private val binding get() = _binding!!

    private fun showAdminScreen() {
        findNavController().navigate(R.id.action_settingsFragment_to_adminFragment)
    }

    private fun showCopyrightNotice() {
        showWebView(
            R.string.preference_detail_extra_value_copyright_notice,
            getString(R.string.preference_copyright_notice_url)
        )
    }

    private fun showDPRWebForm() {
        showWebView(
            R.string.preference_detail_dpr_web_form,
            getString(R.string.preference_dpr_webform_url)
        )
    }

    private fun showFeedback() {
        // Fills the email body template with the device maker and model plus a fixed version
        // string.
        val emailBody = getString(
            R.string.quanemex_feedback_email_body,
            android.os.Build.MANUFACTURER + " " + Build.MODEL,
            "11.45.103304"
        )
        IntentUtils.launch(
            activity,
            IntentUtils.ACTION_EMAIL,
            getString(R.string.quanemex_feedback_email_address),
            getString(R.string.quanemex_feedback_email_subject),
            emailBody
        )
    }

    /**
     * Builds and shows an OK-only dialog only while attached to an activity; when detached,
     * nothing is shown.
     */
    private fun showLocationErrorAlert() {
        val activity: FragmentActivity? = this.activity
        val dialog: AlertDialog? = if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(R.string.locationservices_dialog_message_wait_or_enter_zip)
                .setTitle(R.string.error)
            builder.setPositiveButton(
                R.string.ok
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            builder.create()
        } else {
            null
        }
        dialog?.show()
    }

    /**
     * Same attached-only pattern as the error alert, used when the location permission is refused.
     */
    private fun showLocationServicesAccessAlertDialog() {
        val activity: FragmentActivity? = this.activity
        val dialog: AlertDialog? = if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(R.string.locationservices_dialog_go_to_settings)
                .setTitle(R.string.locationservices_error)
            builder.setPositiveButton(
                R.string.ok
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            builder.create()
        } else {
            null
        }
        dialog?.show()
    }

    private fun showPrivacyStatement() {
        showWebView(
            R.string.preference_detail_extra_value_privacy_statement,
            getString(R.string.preference_privacy_statement_url)
        )
    }

    private fun showTrademarkNotice() {
        showWebView(
            R.string.preference_detail_extra_value_trademark_notice,
            getString(R.string.preference_trademark_notice_url)
        )
    }

    private fun showVisitorAgreement() {
        showWebView(
            R.string.preference_detail_extra_value_visitor_agreement,
            getString(R.string.preference_visitor_agreeement_url)
        )
    }

    /**
     * Every legal-page helper above goes through here, passing a title resource and a URL read
     * from string resources.
     */
    private fun showWebView(titleResID: Int, url: String) {
        WebViewFragment.start(activity, titleResID, url)
    }

    private fun showZipCodeEntryDialog() {
        val dialog = ZipCodeEntryDialogFragment()
        // After the dialog sets a ZIP code, the location rows refresh so the new ZIP and city
        // appear.
        dialog.onZipCodeSetCompletionHandler = {
            updateLocationUI()
        }

        // The dialog is shown only when a fragment manager is available; otherwise it is dropped.
        fragmentManager?.let { fm ->
            dialog.show(fm, "ZipCode Entry Fragment")
        }
    }

    /**
     * Syncs the switch and the ZIP and city rows with LocationManager's current state.
     */
    private fun updateLocationUI() {
        if (binding.switchSettingsUseCurrentLocation != null) {
            binding.switchSettingsUseCurrentLocation.isChecked =
                locationManager.isUseCurrentLocationEnabled
            val userLocation = locationManager.getUserLocation()
            val zipCode = userLocation?.zipCode
            // A null or blank ZIP shows the not-set text and hides the city line; for example, a
            // ZIP of "  " counts as not set.
            if (zipCode == null || zipCode.isBlank()) {
                binding.textViewSettingsZipCode.text = getString(R.string.pref_use_zip_code_not_set)
                binding.textViewCityState.visibility = View.GONE
            } else {
                val value = getString(R.string.pref_use_zip_code_summary) + ": " + zipCode
                binding.textViewSettingsZipCode.text = value
                val city = userLocation?.city
                val state = userLocation?.stateCode
                // If either city or state is missing, the city line keeps whatever visibility it
                // already had.
                if (city != null && state != null) {
                    binding.textViewCityState.text = "$city, $state"
                    binding.textViewCityState.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun updateUI() {
        updateLocationUI()
        // A click listener rather than a checked-change listener, so setting isChecked in
        // updateLocationUI does not call back into the toggle logic.
        binding.switchSettingsUseCurrentLocation.setOnClickListener { view ->
            if (view is Switch) {
                useCurrentLocationSwitchToggled(view.isChecked)
            }
        }
        binding.constraintLayoutZipCode.setOnClickListener {
            showZipCodeEntryDialog()
        }

        // The label starts from the saved radius, before the slider has been touched.
        binding.textViewSettingsDealerSearchRadius.text = String.format(
            context!!.getString(R.string.radius_miles),
            locationManager.searchRadius
        )
        // Add 10 to avoid small distance by slider
        binding.seekBarSettingsDealerSearchRadius.max = 3490
        // Inverse of the mapping in onProgressChanged: the saved radius becomes a slider value,
        // and 10 is taken off to get the progress.
        binding.seekBarSettingsDealerSearchRadius.progress =
            logSliderUtility.calculateSliderDistance(locationManager.searchRadius) - 10
        // Attached after progress is set, so the initial assignment does not trigger
        // onProgressChanged.
        binding.seekBarSettingsDealerSearchRadius.setOnSeekBarChangeListener(this)
        val app: Application = Dagger.get(Application::class.java)
        // Shows versionName from this app's own package info.
        binding.textViewSettingsAppVersion.text =
            app.packageName?.let { app.packageManager.getPackageInfo(it, 0).versionName }

        binding.constraintLayoutFeedback?.setOnClickListener {
            showFeedback()
        }

        binding.constraintLayoutVisitorAgreement?.setOnClickListener {
            showVisitorAgreement()
        }

        binding.constraintLayoutPrivacyStatement?.setOnClickListener {
            showPrivacyStatement()
        }

        binding.constraintLayoutTrademarkNotice?.setOnClickListener {
            showTrademarkNotice()
        }

        binding.constraintLayoutCopyrightNotice?.setOnClickListener {
            showCopyrightNotice()
        }

        binding.constraintLayoutDPRRequests?.setOnClickListener {
            showDPRWebForm()
        }
        //CCPA
        if (appPreferences.ccpaEnabled) {
            // The data-request row is made visible only when CCPA is enabled; otherwise it keeps
            // its layout visibility.
            binding.constraintLayoutDPRRequests?.visibility = View.VISIBLE
        }
    }

    /**
     * The preference is stored before the permission check, so it stays true while the permission
     * prompt is open; onRequestPermissionsResult then confirms or clears it.
     */
    private fun useCurrentLocationSwitchToggled(isChecked: Boolean) {
        if (activity == null) {
            return
        }
        locationManager.isUseCurrentLocationEnabled = isChecked
        if (isChecked) {
            // Without fine location permission, this asks for it and stops; the rest continues in
            // onRequestPermissionsResult under locationPermissionRequestCode.
            if (ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                == PackageManager.PERMISSION_DENIED
            ) {
                val permissions: Array<String> = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                requestPermissions(permissions, locationPermissionRequestCode)
                return
            }
        }
        // On failure this shows the error alert and still refreshes the rows, whereas the
        // permission-result path refreshes only on success.
        if (isChecked) {
            locationManager.startUpdatingLocationIfAvailable { success ->
                // The answer can come after the view is gone.
                if (_binding == null) return@startUpdatingLocationIfAvailable
                if (!success) {
                    showLocationErrorAlert()
                }
                updateLocationUI()
            }
        } else {
            // Turning the switch off needs no permission and only refreshes the rows.
            updateLocationUI()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only updates the label while dragging; nothing is saved here. For example, progress 0
     * becomes slider value 10 before conversion.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Add 10 to avoid small distance by the slider
        val actualProgress = progress + 10
        val distance = logSliderUtility.calculateDistance(actualProgress)
        binding.textViewSettingsDealerSearchRadius.text = String.format(
            context!!.getString(R.string.radius_miles),
            distance
        )
    }

    /**
     * Anything other than exactly one granted result for fine location turns current location off
     * and shows the settings alert.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode != this.locationPermissionRequestCode) {
            return
        }

        // If request is cancelled, the result arrays are empty.
        if (permissions.size != 1 || permissions[0] != Manifest.permission.ACCESS_FINE_LOCATION || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            this.locationManager.isUseCurrentLocationEnabled = false
            this.showLocationServicesAccessAlertDialog()
            return
        }

        // We have permission, so this time it should succeed (ideally).
        locationManager.isUseCurrentLocationEnabled = true
        // On success refreshes the location rows; on failure only shows the error alert.
        locationManager.startUpdatingLocationIfAvailable { success ->
            if (_binding == null) return@startUpdatingLocationIfAvailable
            if (success) {
                updateLocationUI()
            } else {
                showLocationErrorAlert()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    /**
     * Saves the radius once, when the finger lifts, using the same plus-10 mapping as the label.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            // Add 10 to avoid small distance by the slider
            val actualProgress = it.progress + 10
            locationManager.searchRadius = logSliderUtility.calculateDistance(actualProgress)
        }
    }

    /**
     * The gesture and the listeners are wired here because the binding exists only after
     * onCreateView.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        addAdminMenuGesture()
        updateUI()
    }
}
