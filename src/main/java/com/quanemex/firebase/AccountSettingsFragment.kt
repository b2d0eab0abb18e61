/*
 * Shows an account settings screen where the user edits first name, last name and phone number,
 * and can save them, sign out or delete the account. Values come from an
 * InsiderAccountSettingsViewModel created in onCreate and are placed in the text fields in
 * onViewCreated. Three text watchers then keep one validity flag per field. A watcher enables the
 * save button only when its own field is valid and the other two flags are already true. Save,
 * sign-out and delete each call IdentityService.sharedInstance and react in callbacks that may run
 * after the view is gone.
 */
package com.quanemex.firebase

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.viewmodels.InsiderAccountSettingsViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentAccountSettingsBinding
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences

class AccountSettingsFragment : Fragment() {
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    /**
     * There is one validity flag per field, and each starts false. updateEnteredTexts and the text
     * watchers set them, and the save listener reads all three before sending anything.
     */
    private var validFirstNameEntered: Boolean = false
    private var validSecondNameEntered: Boolean = false
    private var validPhoneNumberEntered: Boolean = false

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Callbacks that can
     * outlive the view read it through _binding? instead of binding.
     */
    private var _binding: FragmentAccountSettingsBinding? = null
    private var model: InsiderAccountSettingsViewModel? = null
    /**
     * Holds the last valid text seen for each field. An invalid edit leaves the previous valid
     * value in place, and these strings are what the save listener sends.
     */
    private var enteredFirstName: String = ""
    private var enteredSecondName: String = ""
    private var enteredPhoneNumber: String = ""

    /**
     * Throws if read while _binding is null, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    private fun showSignOutError() {
        activity?.let {
            AlertDialog.Builder(it, R.style.DialogTheme)
                    .setTitle("Sign Out Failure")
                    .setPositiveButton("OK", null)
                    .show()
        }
    }

    /**
     * Seeds the flags and stored values from the model's current data. This is needed because the
     * fields are filled with setText before the watchers are attached, so no watcher sees that
     * initial text. A valid value sets only its flag and stored string, while any invalid value
     * disables and dims the save button.
     */
    private fun updateEnteredTexts(){
        // Kotlin's toString on a null firstName gives the text "null", and that text is what gets
        // validated.
        if (model!!.validateName(model?.firstName.toString())) {
            enteredFirstName = model?.firstName.toString()
            validFirstNameEntered = true
        } else {
            binding.buttonSaveChanges?.isEnabled = false
            // Alpha runs from 0 to 255, so 100 dims the button to mark it disabled and 255
            // restores it.
            binding.buttonSaveChanges?.background?.alpha = 100
        }
        if (model!!.validateName(model?.lastName.toString())) {
            enteredSecondName = model?.lastName.toString()
            validSecondNameEntered = true
        } else {
            binding.buttonSaveChanges?.isEnabled = false
            binding.buttonSaveChanges?.background?.alpha = 100
        }
        if (model!!.validatePhoneNumber(model?.phoneNumberString.toString())) {
            enteredPhoneNumber = model?.phoneNumberString.toString()
            validPhoneNumberEntered = true
        } else {
            binding.buttonSaveChanges?.isEnabled = false
            binding.buttonSaveChanges?.background?.alpha = 100
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView, so the model and its data survive view
        // recreation within the same fragment instance.
        model = InsiderAccountSettingsViewModel()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive. Reading binding after this
        // throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editTextFirstName.setText(model?.firstName)
        binding.editTextSecondName.setText(model?.lastName)
        binding.editTextPhoneNumber.setText(model?.phoneNumberString)
        // Must run after the setText calls and before the watchers are added.
        updateEnteredTexts();

        binding.editTextFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // For example, if the last-name and phone flags are already true, typing a valid
                // first name sets its flag and enables the button at alpha 255. If the last name
                // were invalid, the button would stay disabled until the last-name watcher sees a
                // valid value and finds the other two flags true.
                if (model!!.validateName(s.toString())) {
                    binding.textViewInvalidFirstName?.visibility = View.GONE
                    validFirstNameEntered = true
                    enteredFirstName = s.toString()

                    if (validSecondNameEntered && validPhoneNumberEntered) {
                        binding.buttonSaveChanges?.background?.alpha = 255
                        binding.buttonSaveChanges?.isEnabled = true
                    }
                } else {
                    // Any invalid field disables the button at once, whatever the other two flags
                    // hold.
                    binding.textViewInvalidFirstName?.visibility = View.VISIBLE
                    validFirstNameEntered = false
                    binding.buttonSaveChanges?.isEnabled = false
                    binding.buttonSaveChanges?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.editTextSecondName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (model!!.validateName(s.toString())) {
                    binding.textViewInvalidSecondName?.visibility = View.GONE
                    validSecondNameEntered = true
                    enteredSecondName = s.toString()

                    if (validFirstNameEntered && validPhoneNumberEntered) {
                        binding.buttonSaveChanges?.background?.alpha = 255
                        binding.buttonSaveChanges?.isEnabled = true
                    }
                } else {
                    binding.textViewInvalidSecondName?.visibility = View.VISIBLE
                    validSecondNameEntered = false
                    binding.buttonSaveChanges?.isEnabled = false
                    binding.buttonSaveChanges?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        binding.editTextPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The raw text, including any formatting characters, is validated and stored here.
                // Digits are filtered out only when saving.
                if (model!!.validatePhoneNumber(s.toString())) {
                    binding.textViewInvalidPhoneNumber?.visibility = View.GONE
                    validPhoneNumberEntered = true
                    enteredPhoneNumber = s.toString()

                    if (validFirstNameEntered && validSecondNameEntered) {
                        binding.buttonSaveChanges?.background?.alpha = 255
                        binding.buttonSaveChanges?.isEnabled = true
                    }
                } else {
                    binding.textViewInvalidPhoneNumber?.visibility = View.VISIBLE
                    validPhoneNumberEntered = false
                    binding.buttonSaveChanges?.isEnabled = false
                    binding.buttonSaveChanges?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        val deleteAccountListener = View.OnClickListener  {
            activity?.let {
                AlertDialog.Builder(it, R.style.DialogTheme)
                        .setTitle("Would you like to delete account?")
                        .setPositiveButton("Yes") { dialogInterface, i ->
                            binding.progressBarAccountSettings?.visibility = View.VISIBLE
                            // The result arrives later, possibly after the view was destroyed, so
                            // the callback uses _binding?.
                            IdentityService.sharedInstance.deleteAccount {
                                if (!it) {
                                    _binding?.progressBarAccountSettings?.visibility = View.GONE
                                    activity?.let {
                                        AlertDialog.Builder(it, R.style.DialogTheme)
                                            .setTitle("Delete Account failed.")
                                            .setPositiveButton("OK", null)
                                            .show()
                                    }
                                } else {
                                    _binding?.progressBarAccountSettings?.visibility = View.GONE
                                    // Stops if the fragment was detached while the request ran,
                                    // because the toast context and findNavController need an
                                    // attached fragment.
                                    if (!isAdded) return@deleteAccount

                                    val toast = Toast.makeText(context, "Account has been Deleted", Toast.LENGTH_LONG)
                                    toast.setGravity(Gravity.BOTTOM, 0, 0)
                                    toast.show()

                                    val action = AccountSettingsFragmentDirections.actionAccountSettingsFragmentToForYouFragment()
                                    val navController = findNavController()
                                    // Navigates only from this destination. The action belongs to
                                    // accountSettingsFragment, and navigating with it from any
                                    // other current destination makes the Navigation library
                                    // throw.
                                    if (navController.currentDestination?.id ==
                                        R.id.accountSettingsFragment) {
                                        navController.navigate(action)
                                    }
                                }
                            }
                        }
                        .setNegativeButton("Cancel") { dialogInterface, i ->
                        }
                        .show()
            }
        }

        val signOutListener = View.OnClickListener {
            activity?.let {
                AlertDialog.Builder(it, R.style.DialogTheme)
                        .setTitle("Would you like to sign out?")
                        .setPositiveButton("Sign Out") { dialogInterface, i ->
                            val responseListener = Response.Listener<Boolean> { success ->
                                if (success) {
                                    val activity = this.activity as? MainNavigationActivity
                                    activity?.refreshNavMenuItem(R.id.forYouFragment)
                                    appPreferences.prefShowSignUpPageOnSave = true
                                } else {
                                    // On failure it hides the progress bar and shows the sign-out
                                    // error dialog.
                                    _binding?.progressBarAccountSettings?.visibility = View.GONE
                                    showSignOutError()
                                }
                            }

                            // The progress bar is shown before the request starts, and only the
                            // failure branch of the listener hides it again.
                            binding.progressBarAccountSettings.visibility = View.VISIBLE
                            IdentityService.sharedInstance.signOut(responseListener)
                        }
                        .setNegativeButton("Cancel") { dialogInterface, i ->
                        }
                        .show()
            }
        }

        val saveChangesListener = View.OnClickListener  {
            // The flags are checked again on click, so when any flag is false the click does
            // nothing.
            if (validFirstNameEntered && validSecondNameEntered && validPhoneNumberEntered) {
                // The stored phone text goes through model.filterDigit before it is sent. On
                // success the same filtered value is written back to the model, so the server and
                // the model get the same form.
                IdentityService.sharedInstance.updateUniversalProfile(enteredFirstName, enteredSecondName, model?.filterDigit(enteredPhoneNumber).toString()) {
                    if (!it) {
                        activity?.let {
                            AlertDialog.Builder(it, R.style.DialogTheme)
                                .setTitle("Save changes failed.")
                                .setPositiveButton("OK", null)
                                .show()
                        }
                    } else {
                        // The model is updated only after the call reports success, so a failed
                        // save leaves the model's data as it was.
                        model?.updatedUserData(enteredFirstName,
                                enteredSecondName, model?.filterDigit(enteredPhoneNumber).toString())

                        // Returns without a toast when the fragment no longer has a context.
                        val toast = Toast.makeText(context ?: return@updateUniversalProfile, "Settings has been saved", Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.BOTTOM, 0, 0)
                        toast.show()
                    }
                }
            }
        }

        binding.textViewDeleteAccount?.setOnClickListener(deleteAccountListener)
        binding.textViewSignOut?.setOnClickListener(signOutListener)
        binding.buttonSaveChanges?.setOnClickListener(saveChangesListener)
    }
}
