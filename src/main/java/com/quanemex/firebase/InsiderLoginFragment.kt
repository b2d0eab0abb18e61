/*
 * Shows a sign-in screen that takes an email and password, or hands off to Facebook or Google, and
 * moves to the for-you screen after a successful sign-in. Text watchers check both fields as the
 * user types. They keep the sign-in button disabled and dimmed until both fields pass, and the
 * button then sends the last valid values to IdentityService. Google results arrive in
 * onActivityResult under request code 7. Facebook results go from onActivityResult to the callback
 * manager, which calls the callback registered in onViewCreated. A successful sign-in clears the
 * show-sign-up preference, logs a tracking event for its type and navigates only while this
 * fragment is still the current destination; failed sign-ins show an alert.
 */
package com.quanemex.firebase

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.quanemex.R
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentInsiderLoginBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.LeadFormUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException

/**
 * Lifecycle order matters: onCreate builds the Facebook managers before onViewCreated registers a
 * callback with them and before onActivityResult passes Facebook results to them.
 */
class InsiderLoginFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so async sign-in callbacks that outlive
     * the view reach null through the safe calls on binding and skip their UI updates.
     */
    private var _binding: FragmentInsiderLoginBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding

    /**
     * Each flag is true only while its field's latest text passes validation; the sign-in button
     * is enabled only when both are true.
     */
    private var validEmailEntered = false
    private var validPasswordEntered = false
    /**
     * Holds the last text that passed validation, not the current text. If a valid email is edited
     * into an invalid one, the old value stays here, but the button is disabled at that point.
     */
    private var enteredEmail = ""
    private var enteredPassword = ""

    /**
     * Page name attached to the page-enter event and every sign-in event this fragment sends.
     */
    private val pageName = Analytics.buildPageName("_insider_login")

    /**
     * Read only when a sign-in succeeds, to turn off the show-sign-up-on-save preference.
     */
    private val appPreferences = Dagger.get(AppPreferences::class.java)

    /**
     * Created in onCreate. The callback manager receives Facebook activity results and passes them
     * to the callback registered in onViewCreated.
     */
    private lateinit var fbCallbackManager: CallbackManager
    private lateinit var fbLoginManager: LoginManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the navigation menu and action bar only when hosted by MainNavigationActivity; any
        // other host is left unchanged.
        if (activity is MainNavigationActivity) {
            val activity = activity as? MainNavigationActivity
            activity?.hideNavMenu()
            activity?.hideActionBar()
        }
    }

    /**
     * Routes activity results by request code; any other code goes only to the super call at the
     * end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GOOGLE_SIGN_IN_REQUEST_CODE -> {
                // getResult throws ApiException when Google sign-in did not succeed, which sends
                // control to the catch below.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    // Hands the Google account to IdentityService; the lambda gets a success flag
                    // and may run after the fragment has lost its view.
                    IdentityService.sharedInstance.firebaseAuthWithGoogle(account) {
                        success ->
                        // The fragment may have been detached while signing in
                        if (isAdded && view != null) {
                            if (success) {
                                binding?.progressBarLogin?.visibility = View.GONE
                                // findNavController throws IllegalStateException when no
                                // NavController is found. It is swallowed here, and
                                // handleSignInSuccess is then skipped as well.
                                try {
                                    val navController = findNavController()
                                    val currentDestination = navController.currentDestination
                                    // Navigates only from this destination, because an action that
                                    // isn't defined on the current destination would make navigate
                                    // throw, for example after the user has already left.
                                    if (currentDestination?.id == R.id.insiderLoginFragment) {
                                        navController.navigate(
                                            InsiderLoginFragmentDirections.actionInsiderLoginFragmentToForYouFragment()
                                        )
                                    }

                                    handleSignInSuccess(LoginType.GOOGLE)
                                } catch (ignore: IllegalStateException) {}
                            } else {
                                binding?.progressBarLogin?.visibility = View.GONE
                                showSignInError()
                            }
                        }
                    }
                } catch (e: ApiException) {
                    // Google Sign In failed, update UI appropriately
                    Log.w(INSIDER_LOGIN_FRAGMENT_TAG, "Google sign in failed", e)
                    // Skipped when detached; showSignInError also hides the progress bar that the
                    // Google button turned on.
                    if (isAdded) {
                        showSignInError()
                    }
                }
            }

            // Results with this code are passed to the callback manager, which ends in onSuccess,
            // onCancel or onError of the callback registered in onViewCreated.
            FACEBOOK_LOGIN_REQUEST_CODE -> {
                if (isAdded) {
                    // Shown while the Facebook token is turned into an app sign-in; the success
                    // and failure paths hide it again.
                    binding?.progressBarLogin?.visibility = View.VISIBLE
                }
                fbCallbackManager.onActivityResult(requestCode, resultCode, data)
            }

        }
        // Runs for every request code, after any branch above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment instance, before any view exists, so the lateinit fields are
        // ready for onViewCreated and onActivityResult.
        fbCallbackManager = CallbackManager.Factory.create()
        fbLoginManager = LoginManager.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInsiderLoginBinding.inflate(inflater, container, false)
        // The binding was just assigned, so this returns the inflated root.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't held; later callbacks then see null.
        _binding = null
    }

    /**
     * Called just before each Facebook login so the options are set before the login starts; the
     * three calls differ only in their last argument.
     */
    private fun enableFacebookLDU() {
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"),1,1000)
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"),1,1001)
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"),1,1002)
    }

    /**
     * Runs from the Facebook onSuccess callback and passes the SDK's current access token to
     * IdentityService.
     */
    private fun fbLoginSuccess() {
        Log.d(INSIDER_LOGIN_FRAGMENT_TAG, "facebook logged in")
        IdentityService.sharedInstance.signInWithFacebook(AccessToken.getCurrentAccessToken()) { success ->
            if (success) {
                binding?.progressBarLogin?.visibility = View.GONE
                // findNavController is called only while attached; when detached, navController is
                // null and navigation is skipped, but handleSignInSuccess still runs.
                val navController = if (isAdded) findNavController() else null
                val currentDestination = navController?.currentDestination
                if (currentDestination?.id == R.id.insiderLoginFragment) {
                    navController?.navigate(
                        InsiderLoginFragmentDirections.actionInsiderLoginFragmentToForYouFragment()
                    )
                }

                handleSignInSuccess(LoginType.FACEBOOK)
            } else {
                binding?.progressBarLogin?.visibility = View.GONE
                showSignInError()
            }
        }
    }

    /**
     * Shared by all three sign-in types: turns off the show-sign-up-on-save preference, then sends
     * the success event for the given type.
     */
    private fun handleSignInSuccess(type: LoginType) {
        appPreferences.setPrefShowSignUpPageOnSave(false)
        trackSignInSuccess(type)
    }

    /**
     * Hides the progress bar itself so callers need not. The dialog appears only while an activity
     * is attached, and its OK button just dismisses it.
     */
    private fun showSignInError() {
        binding?.progressBarLogin?.visibility = View.GONE
        activity?.let { activity ->
            val builder = AlertDialog.Builder(activity, R.style.DialogTheme)
            builder.setTitle("Authentication failed.")
                .setPositiveButton("OK", null)
            builder.show()
        }
    }

    /**
     * Called from onViewCreated, so it is sent once each time the view is created.
     */
    private fun trackPageEnter() {
        val trackingEvent = TrackingEvent(pageName, TrackingEventType.PageEnter)
        TrackingService.trackEvent(trackingEvent)
    }

    /**
     * Email sends subaction success_sign_in; Facebook and Google send authenticate_social with a
     * value naming the provider. Apart from that, all three maps are the same, each with
     * action_cause button_click.
     */
    private fun trackSignInSuccess(type: LoginType) {
        when (type) {
            LoginType.EMAIL -> {
                val trackingEvent = TrackingEvent(
                    pageName,
                    TrackingEventType.ActionEnd,
                    parameters = mapOf(
                        "action_name" to "sign_in",
                        "subaction_name" to "success_sign_in",
                        "action_category" to "user",
                        "action_cause" to "button_click"
                    )
                )
                TrackingService.trackEvent(trackingEvent)
            }
            LoginType.FACEBOOK -> {
                val trackingEvent = TrackingEvent(
                    pageName,
                    TrackingEventType.ActionEnd,
                    parameters = mapOf(
                        "action_name" to "sign_in",
                        "subaction_name" to "authenticate_social",
                        "action_category" to "user",
                        "value" to "facebook",
                        "action_cause" to "button_click"
                    )
                )
                TrackingService.trackEvent(trackingEvent)
            }
            LoginType.GOOGLE -> {
                val trackingEvent = TrackingEvent(
                    pageName,
                    TrackingEventType.ActionEnd,
                    parameters = mapOf(
                        "action_name" to "sign_in",
                        "subaction_name" to "authenticate_social",
                        "action_category" to "user",
                        "value" to "google",
                        "action_cause" to "button_click"
                    )
                )
                TrackingService.trackEvent(trackingEvent)
            }
        }
    }

    /**
     * Called after each Facebook outcome, so the callback registered in onViewCreated handles a
     * single login result.
     */
    private fun unregisterFBCallback() {
        fbLoginManager.unregisterCallback(fbCallbackManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageEnter()
        val cancelListener = View.OnClickListener {
            // Goes up only while this fragment is current, so a second tap after leaving does
            // nothing.
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == R.id.insiderLoginFragment) {
                navController.navigateUp()
            }
        }
        binding?.imageViewLoginCancel?.setOnClickListener(cancelListener)

        binding?.editTextLoginEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example: if the password already passes, a keystroke that makes the email valid
                // sets both flags, and the button turns enabled at alpha 255; any failing
                // keystroke disables it and dims it to 100.
                if (LeadFormUtils.validateEmail(s.toString())) {
                    binding?.textViewLoginInvalidEmail?.visibility = View.GONE
                    validEmailEntered = true
                    enteredEmail = s.toString()
                    if (validEmailEntered && validPasswordEntered) {
                        binding?.buttonLoginSignIn?.background?.alpha = 255
                        binding?.buttonLoginSignIn?.isEnabled = true
                    }
                } else {
                    validEmailEntered = false
                    binding?.textViewLoginInvalidEmail?.visibility = View.VISIBLE
                    binding?.buttonLoginSignIn?.isEnabled = false
                    binding?.buttonLoginSignIn?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding?.editTextLoginPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Mirrors the email watcher with the password check; whichever field passes second
                // enables the button.
                if (LeadFormUtils.validateInsiderPassword(s.toString())) {
                    binding?.textViewLoginInvalidPassword?.visibility = View.GONE
                    validPasswordEntered = true
                    enteredPassword = s.toString()
                    if (validEmailEntered && validPasswordEntered) {
                        binding?.buttonLoginSignIn?.background?.alpha = 255
                        binding?.buttonLoginSignIn?.isEnabled = true
                    }
                } else {
                    validPasswordEntered = false
                    binding?.textViewLoginInvalidPassword?.visibility = View.VISIBLE
                    binding?.buttonLoginSignIn?.isEnabled = false
                    binding?.buttonLoginSignIn?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        val signInListener = View.OnClickListener {
            binding?.progressBarLogin?.visibility = View.VISIBLE
            // Sends the last values that passed validation; the button can be clicked only while
            // both flags are true.
            IdentityService.sharedInstance.signInExistingUser(enteredEmail,enteredPassword) { success ->
                if (success) {
                    // Runs before the attachment check, so the preference and tracking update even
                    // if the fragment is gone.
                    handleSignInSuccess(LoginType.EMAIL)
                    binding?.progressBarLogin?.visibility = View.GONE
                    // The fragment may have been detached while signing in
                    if (isAdded && view != null) {
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        if (currentDestination?.id == R.id.insiderLoginFragment) {
                            navController.navigate(
                                InsiderLoginFragmentDirections.actionInsiderLoginFragmentToForYouFragment()
                            )
                        }
                    }
                } else {
                    binding?.progressBarLogin?.visibility = View.GONE
                    showSignInError()
                }
            }
        }

        val signUpListener = View.OnClickListener {
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            // Same guard as the other navigation listeners: acts only while this fragment is the
            // current destination.
            if (currentDestination?.id == R.id.insiderLoginFragment) {
                navController.navigate(
                    InsiderLoginFragmentDirections.actionInsiderLoginFragmentToInsiderSignUpFragment()
                )
            }
        }

        val forgotPasswordListener = View.OnClickListener {
            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if (currentDestination?.id == R.id.insiderLoginFragment) {
                navController.navigate(
                    InsiderLoginFragmentDirections.actionInsiderLoginFragmentToInsiderForgotPasswordFragment()
                )
            }
        }

        val facebookListener = View.OnClickListener {
            binding?.progressBarLogin?.visibility = View.VISIBLE
            // Requests only the email permission; the result comes back through onActivityResult
            // and the callback manager.
            val permissions = mutableListOf("email")
            enableFacebookLDU()
            fbLoginManager.logIn(this, permissions)
        }

        val googleListener = View.OnClickListener {
            binding?.progressBarLogin?.visibility = View.VISIBLE
            // Starts the intent built by IdentityService with request code 7, which
            // onActivityResult matches to read the Google account.
            startActivityForResult(IdentityService.sharedInstance.signInWithGoogle(), GOOGLE_SIGN_IN_REQUEST_CODE)
        }

        // Registered on each view creation; each of the three outcomes unregisters it.
        fbLoginManager.registerCallback(fbCallbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                fbLoginSuccess()
                unregisterFBCallback()
            }

            // A cancel only hides the progress bar and shows no error dialog.
            override fun onCancel() {
                Log.d(INSIDER_LOGIN_FRAGMENT_TAG, "facebook:onCancel")
                binding?.progressBarLogin?.visibility = View.GONE
                unregisterFBCallback()
            }

            override fun onError(error: FacebookException) {
                Log.d(INSIDER_LOGIN_FRAGMENT_TAG, "facebook:onError", error)
                showSignInError()
                unregisterFBCallback()
            }
        })

        // The button starts disabled and dimmed to alpha 100 until both watchers report valid
        // input; 255 is full opacity.
        binding?.buttonLoginSignIn?.isEnabled = false
        binding?.buttonLoginSignIn?.background?.alpha = 100
        binding?.buttonLoginSignIn?.setOnClickListener(signInListener)
        binding?.textViewLoginSignUp?.setOnClickListener(signUpListener)
        binding?.textViewLoginForgotPassword?.setOnClickListener(forgotPasswordListener)
        binding?.textViewLoginFacebook?.setOnClickListener(facebookListener)
        binding?.textViewLoginGoogle?.setOnClickListener(googleListener)
    }

    /**
     * Chooses which success event trackSignInSuccess sends.
     */
    private enum class LoginType {
        EMAIL,
        FACEBOOK,
        GOOGLE
    }

    companion object {
        private const val INSIDER_LOGIN_FRAGMENT_TAG = "InsiderLoginFragment"

        /**
         * Kept distinct from the Facebook code so the when in onActivityResult can tell the two
         * results apart.
         */
        private const val GOOGLE_SIGN_IN_REQUEST_CODE = 7

        /**
         * The request code onActivityResult matches to forward results to the Facebook callback
         * manager.
         */
        private const val FACEBOOK_LOGIN_REQUEST_CODE = 64206
    }
}
