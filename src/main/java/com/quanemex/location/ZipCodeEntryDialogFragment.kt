/*
 * Shows a dialog where the user types a zip code, which the LocationManager validates and stores.
 * The no-argument constructor takes the manager from Dagger, and the other lets a caller pass one
 * in. The view binding exists only between onCreateView and onDestroyView, so every view access
 * goes through the nullable binding and does nothing once the view is gone. A successful
 * validation, from either button, runs onZipCodeSetCompletionHandler and then dismisses the dialog
 * while it is still added.
 */
package com.quanemex.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.android.volley.Response
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentZipCodeEntryDialogBinding
import kotlin.properties.Delegates

class ZipCodeEntryDialogFragment(private val locationManager: LocationManager) : DialogFragment() {

    private var _binding: FragmentZipCodeEntryDialogBinding? = null
    private val binding get() = _binding

    var onZipCodeSetCompletionHandler: (() -> Unit)? = null

    constructor() : this(Dagger.get(LocationManager::class.java))

    /**
     * Every assignment toggles the warning label, even when the value is unchanged: false shows it
     * and true hides it. The initial false does not run the observer, which is why onViewCreated
     * hides the label itself.
     */
    private var isZipCodeValid: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            binding?.textViewInvalidZipCode?.visibility = View.INVISIBLE
        } else {
            binding?.textViewInvalidZipCode?.visibility = View.VISIBLE
        }
    }

    private fun validateZipCode() {
        // A blank or missing entry never reaches the LocationManager; it only marks the zip code
        // invalid, which shows the warning.
        binding?.editTextZipCode?.text?.toString()?.takeIf {
            it.isNotBlank()
        }?.let { zipCode ->
            locationManager.validateAndSetZipCode(zipCode, Response.Listener { isValid ->
                isZipCodeValid = isValid

                if (isZipCodeValid) {
                    onZipCodeSetCompletionHandler?.invoke()
                    // The listener can run after the fragment has been removed, and dismiss needs
                    // an attached fragment, hence the isAdded check.
                    if (isAdded) dismiss()
                }
            })
        } ?: run {
            isZipCodeValid = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentZipCodeEntryDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.editTextZipCode?.apply {
            // Fills in the stored zip code, or empty text when there is no user location yet.
            setText(locationManager.getUserLocation()?.zipCode ?: "")
        }

        binding?.textViewInvalidZipCode?.visibility = View.INVISIBLE

        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding?.buttonSetZipCode?.setOnClickListener {
            this.validateZipCode()
        }
        binding?.buttonCancelZipCode?.setOnClickListener {
            // Without a user location, cancelling falls back to a default zip code
            if (locationManager.getUserLocation() == null) {
                locationManager.validateAndSetZipCode("90404", Response.Listener { isValid ->
                    isZipCodeValid = isValid

                    if (isZipCodeValid) {
                        onZipCodeSetCompletionHandler?.invoke()
                        if (isAdded) dismiss()
                    }
                })
            } else {
                // With a location already stored, cancelling keeps it and only closes the dialog.
                this.dismiss()
            }
        }
    }
}
