package com.quanemex.firebase

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentInsiderSignUpBinding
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
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class InsiderSignUpFragment : Fragment() {

    private enum class SignUpType {
        EMAIL,
        FACEBOOK,
        GOOGLE
    }

    /**
     * These names travel as FacebookException messages and are matched by string in onError, so a
     * renamed constant changes both the raised error and its match.
     */
    private enum class SignUpFacebookError {
        NO_EMAIL,
        PERMISSION_EMAIL,
        FETCH_USER_DATA
    }

    private var _binding: FragmentInsiderSignUpBinding? = null
    private lateinit var fbCallbackManager: CallbackManager
    private lateinit var fbLoginManager: LoginManager
    private var passwordsMatch: Boolean = false
    private var validConfirmationPasswordEntered: Boolean = false
    private var validEmailEntered: Boolean = false
    private var validPasswordEntered: Boolean = false
    private var enteredEmail: String = ""
    private var enteredPassword: String = ""
    private var enteredConfirmationPassword: String = ""
    private var shouldSignIntoFB = true
    private val pageName = Analytics.buildPageName("_insider_signup")
    private val appPreferences = Dagger.get(AppPreferences::class.java)

    /**
     * Returns a reference to the binding class instance that can be used to get a reference to
     * xml layout elements.  The lifecycle of the binding instance matches that of the view,
     * and the view must be destroyed before the binding instance. This will be handled
     * automatically if you use the binding property to reference the binding instance.
     */
    private val binding get() = _binding

    /**
     * Sets the data processing options to enable Limited Data Use (LDU) before
     * Facebook sign up is invoked.
     */
    private fun enableFacebookLDU() {
        // The three calls share the options and the middle argument and differ only in the last
        // one.
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 1, 1001)
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"), 1, 1002)
    }

    private fun fbLoginSuccess() {
        shouldSignIntoFB = false
        Log.d("InsiderSignUpFragment", "facebook logged in")
        val listener = Response.Listener<Map<String, String>> { msg ->
            if (java.lang.Boolean.parseBoolean(msg.getOrDefault("success", "false"))) {
                // The response can arrive after onDestroyView, so binding may be null here and the
                // UI update is then skipped.
                binding?.progressBarSignUp?.visibility = View.GONE
                val action = InsiderSignUpFragmentDirections.actionInsiderSignUpFragmentToForYouFragment()
                val navController = if (isAdded) findNavController() else null
                // Navigates only while this fragment is still the current destination; a late
                // response or a second tap after leaving would otherwise call navigate with an
                // action the new destination does not have, which throws.
                if (
                    navController?.currentDestination?.id == R.id.insiderSignUpFragment
                ) {
                    navController.navigate(action)
                }
                handleSignUpSuccess(SignUpType.FACEBOOK)
            } else {
                binding?.progressBarSignUp?.visibility = View.GONE
                Log.w("InsiderSignUpFragment", "Facebook sign in failed")
                showSignUpError(title = msg.getOrDefault("errorMsg", ""))
            }
        }
        // Runs only after the token was seen to carry the email permission and the email was read.
        IdentityService.sharedInstance.signUpWithFacebook(AccessToken.getCurrentAccessToken(), listener)
    }

    private fun handleSignUpSuccess(signUpType: SignUpType) {
        // As the user is signed up successfully, we don't want to show the sign
        // up/login page the next time when the user presses the save button.
        appPreferences.prefShowSignUpPageOnSave = false
        trackSignUpSuccess(signUpType)
    }

    private fun showSignUpError(title: String = "", message: String = "") {
        // Nothing is shown if the fragment is no longer attached to an activity. An empty title
        // falls back to the default text; an empty message adds no message line.
        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.DialogTheme)
            builder.setTitle(title.ifEmpty { "Failed to create account." })
            if (message.isNotEmpty()) {
                builder.setMessage(message)
            }
            builder.setPositiveButton("OK", null)
            builder.show()
        }
    }

    private fun trackPageEnter() {
        TrackingService.trackEvent(TrackingEvent(pageName, TrackingEventType.PageEnter))
    }

    private fun trackSignUpSuccess(signUpType: SignUpType) {
        when (signUpType) {
            SignUpType.EMAIL -> {
                TrackingService.trackEvent(
                    TrackingEvent(
                        pageName,
                        TrackingEventType.ActionEnd,
                        null,
                        mapOf(
                            "action_name" to "sign_up",
                            "subaction_name" to "success_sign_up",
                            "action_category" to "user",
                            "action_cause" to "button_click",
                         )
                    )
                )
            }
            SignUpType.FACEBOOK -> {
                TrackingService.trackEvent(
                    TrackingEvent(
                        pageName,
                        TrackingEventType.ActionEnd,
                        null,
                        mapOf(
                            "action_name" to "sign_up",
                            "subaction_name" to "authenticate_social",
                            "action_category" to "user",
                            "value" to "facebook",
                            "action_cause" to "button_click",
                        )
                    )
                )
            }
            SignUpType.GOOGLE -> {
                TrackingService.trackEvent(
                    TrackingEvent(
                        pageName,
                        TrackingEventType.ActionEnd,
                        null,
                        mapOf(
                            "action_name" to "sign_in",
                            "subaction_name" to "authenticate_social",
                            "action_category" to "user",
                            "value" to "google",
                            "action_cause" to "button_click",
                        )
                    )
                )
            }
        }
    }

    private fun unregisterFBCallback() {
        fbLoginManager.unregisterCallback(fbCallbackManager)
    }

    /**
     * Called when the Fragment's activity has been created and this fragment's view hierarchy
     * instantiated.  It can be used to do final initialization once these pieces are in place,
     * such as retrieving views or restoring state.  It is also useful for fragments that use
     * setRetainInstance(boolean) to retain their instance, as this callback tells the fragment
     * when it is fully associated with the new activity instance.  This is called after onCreateView()
     * and before onViewStateRestored(Bundle).
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Action bar and nav menu are hidden only when hosted by MainNavigationActivity; other
        // hosts are left unchanged.
        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity)?.hideActionBar()
            (activity as? MainNavigationActivity)?.hideNavMenu()
        }
    }

    /**
     * Receive the result from a previous call to startActivityForResult(Intent, int).
     *
     * <p>This follows the related Activity API as described there in
     * Activity.onActivityResult(int, int, Intent).
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult(), allowing you to identify who this result came from.
     * @param resultCode The integer result code returned by the child activity through its setResult().
     * @param data An Intent, which can return result data to the caller (various data can be attached to Intent "extras").
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must match the request code passed to startActivityForResult in the Google click
        // listener.
        if (requestCode == IdentityService.RC_SIGN_IN) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful
                val account = task.getResult(ApiException::class.java)
                val listener = Response.Listener<Boolean> { success ->
                    if (success) {
                        binding?.progressBarSignUp?.visibility = View.GONE
                        val action =
                            InsiderSignUpFragmentDirections.actionInsiderSignUpFragmentToForYouFragment()
                        val navController = if (isAdded) findNavController() else null
                        if (
                            navController?.currentDestination?.id == R.id.insiderSignUpFragment
                        ) {
                            navController.navigate(action)
                        }
                        handleSignUpSuccess(SignUpType.GOOGLE)
                    } else {
                        binding?.progressBarSignUp?.visibility = View.GONE
                        Log.w("InsiderSignUpFragment", "Google sign in failed")
                        showSignUpError()
                    }
                }
                IdentityService.sharedInstance.signUpWithGoogle(account, listener)
            } catch (exception: ApiException) {
                // Google Sign In failed, message to user about failure.
                Log.w("InsiderSignUpFragment", "Google sign in failed", exception)
                binding?.progressBarSignUp?.visibility = View.GONE
                showSignUpError()
            }
        } else if (requestCode == IdentityService.FACEBOOK_SIGN_IN) {
            // Forward the Facebook login result to the callback manager.
            binding?.progressBarSignUp?.visibility = View.VISIBLE
            // The progress bar is shown before forwarding because the callbacks this triggers
            // (onCancel, onError, the sign-up listener) are what hide it again.
            fbCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called to do initial creation of a fragment.  This is called after onAttach(Context) and before
     * onCreateView(LayoutInflater, ViewGroup, Bundle). Note that this can be called while the fragment's
     * activity is still in the process of being created.  As such, you can not rely on things like the
     * activity's content view hierarchy being initialized at this point.  If you want to do work once the
     * activity itself is created, see onActivityCreated(Bundle).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracked in onCreate rather than onCreateView, so it fires once per fragment instance and
        // not again when the view is recreated on return from the back stack.
        trackPageEnter()
        // Both are lateinit and must be set here, before onViewCreated registers the callback and
        // before onActivityResult forwards to it.
        fbCallbackManager = CallbackManager.Factory.create()
        fbLoginManager = LoginManager.getInstance()
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null.
     * It's recommended to "inflate" the layout from XML which is the
     * approach implemented here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        _binding = FragmentInsiderSignUpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Called when the view previously created by onCreateView has been detached from the fragment.
     * The next time the fragment needs to be displayed, a new view will be created.
     * This is called after onStop() and before onDestroy(). It is called regardless of
     * whether onCreateView returned a non-null view.  Internally it is called after
     * the view's state has been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view; callbacks arriving later see null and skip
        // their UI updates.
        _binding = null
    }

    /**
     * Called immediately after onCreateView() has returned, but before any saved state has been
     * restored in to the view.  This gives subclasses a chance to initialize themselves once the
     * view hierarchy has been completely created. The fragment's view hierarchy is not however attached
     * to its parent at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.textViewSignUpDisclaimer?.movementMethod = LinkMovementMethod.getInstance()

        binding?.editTextSignUpEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The sign-up button is enabled only when all four flags are true; any failed
                // check disables it, and each watcher re-runs the full check after a pass.
                // Example: a valid email with password and confirmation both "P" enables it;
                // changing the password to a valid "Q" sets passwordsMatch false, shows the
                // mismatch text and disables it.
                if (LeadFormUtils.validateEmail(s.toString())) {
                    binding?.textViewSignUpInvalidEmail?.visibility = View.GONE
                    validEmailEntered = true
                    enteredEmail = s.toString()
                    if (validEmailEntered &&
                        validPasswordEntered &&
                        validConfirmationPasswordEntered &&
                        passwordsMatch) {
                        binding?.buttonSignUp?.isEnabled = true
                        binding?.buttonSignUp?.background?.alpha = 255
                    }
                } else {
                    validEmailEntered = false
                    // enteredEmail only ever holds a value that passed validateEmail, and the
                    // click handler sends it as is.
                    enteredEmail = ""
                    binding?.textViewSignUpInvalidEmail?.visibility = View.VISIBLE
                    binding?.buttonSignUp?.isEnabled = false
                    // 255 is fully opaque; 100 dims the button while it is disabled.
                    binding?.buttonSignUp?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) { }
        })

        binding?.editTextSignUpPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (LeadFormUtils.validateInsiderPassword(s.toString())) {
                    binding?.textViewSignUpInvalidPassword?.visibility = View.GONE
                    validPasswordEntered = true
                    enteredPassword = s.toString()
                    // Recomputed on password edits too, so changing the password after a matching
                    // confirmation is caught as a mismatch.
                    passwordsMatch = enteredPassword == enteredConfirmationPassword
                    // No mismatch text is shown until a valid confirmation has been entered.
                    if (validConfirmationPasswordEntered && passwordsMatch) {
                        binding?.textViewSignUpPasswordMismatch?.visibility = View.GONE
                    } else if (validConfirmationPasswordEntered && !passwordsMatch) {
                        binding?.textViewSignUpPasswordMismatch?.visibility = View.VISIBLE
                        binding?.buttonSignUp?.isEnabled = false
                        binding?.buttonSignUp?.background?.alpha = 100
                    }
                    if (validEmailEntered &&
                        validPasswordEntered &&
                        validConfirmationPasswordEntered &&
                        passwordsMatch) {
                        binding?.buttonSignUp?.isEnabled = true
                        binding?.buttonSignUp?.background?.alpha = 255
                    }
                } else {
                    validPasswordEntered = false
                    enteredPassword = ""
                    binding?.textViewSignUpInvalidPassword?.visibility = View.VISIBLE
                    binding?.buttonSignUp?.isEnabled = false
                    binding?.buttonSignUp?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) { }
        })

        binding?.editTextSignUpConfirmPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (LeadFormUtils.validateInsiderPassword(s.toString())) {
                    validConfirmationPasswordEntered = true
                    enteredConfirmationPassword = s.toString()
                    passwordsMatch = enteredPassword == enteredConfirmationPassword
                    if (passwordsMatch) {
                        binding?.textViewSignUpPasswordMismatch?.visibility = View.GONE
                    } else {
                        binding?.textViewSignUpPasswordMismatch?.visibility = View.VISIBLE
                        binding?.buttonSignUp?.isEnabled = false
                        binding?.buttonSignUp?.background?.alpha = 100
                    }
                    if (validEmailEntered &&
                        validPasswordEntered &&
                        validConfirmationPasswordEntered &&
                        passwordsMatch) {
                        binding?.buttonSignUp?.isEnabled = true
                        binding?.buttonSignUp?.background?.alpha = 255
                    }
                } else {
                    validConfirmationPasswordEntered = false
                    enteredConfirmationPassword = ""
                    // An invalid confirmation shows the mismatch text, as there is no separate
                    // label for it.
                    binding?.textViewSignUpPasswordMismatch?.visibility = View.VISIBLE
                    binding?.buttonSignUp?.isEnabled = false
                    binding?.buttonSignUp?.background?.alpha = 100
                }
            }

            override fun afterTextChanged(s: Editable) { }
        })

        // Event listeners for buttons follow

        val buttonSignUpOnClickListener = View.OnClickListener {
            binding?.progressBarSignUp?.visibility = View.VISIBLE
            // Progress is hidden on both outcomes before navigating or showing the dialog.
            val listener = Response.Listener<Boolean> { success ->
                binding?.progressBarSignUp?.visibility = View.GONE
                if (success) {
                    val action =
                        InsiderSignUpFragmentDirections.actionInsiderSignUpFragmentToForYouFragment()
                    val navController = if (isAdded) findNavController() else null
                    if (
                        navController?.currentDestination?.id == R.id.insiderSignUpFragment
                    ) {
                        navController.navigate(action)
                    }
                    handleSignUpSuccess(SignUpType.EMAIL)
                } else {
                    showSignUpError()
                }
            }
            // Sends the last values that passed validation, as stored by the watchers.
            IdentityService.sharedInstance.signUpWithEmail(enteredEmail, enteredPassword, listener)
        }

        val signUpGoogleOnClickListener = View.OnClickListener {
            binding?.progressBarSignUp?.visibility = View.VISIBLE
            // The result arrives in onActivityResult under this request code.
            startActivityForResult(IdentityService.sharedInstance.signInWithGoogle(), IdentityService.RC_SIGN_IN)
        }

        val signUpFacebookOnClickListener = View.OnClickListener {
            binding?.progressBarSignUp?.visibility = View.VISIBLE
            val permissions = mutableListOf("email")
            // Runs before logIn so the data processing options are in place for this login.
            enableFacebookLDU()
            // Passing the fragment brings the login result back through this fragment's
            // onActivityResult, which hands it to fbCallbackManager.
            fbLoginManager.logIn(this, permissions)
        }

        // Registered each time the view is created; cancel, error and the handled graph response
        // each unregister it.
        fbLoginManager.registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val token = loginResult.accessToken
                // The user can decline the email permission in the Facebook dialog, so the granted
                // token is checked rather than assumed; a missing grant goes through onError like
                // every other failure.
                if (!token.permissions.contains("email")) {
                    this.onError(FacebookException(SignUpFacebookError.PERMISSION_EMAIL.name))
                } else {
                    // Facebook sign in succeded
                    // Let's fetch the email address.
                    val request = GraphRequest.newMeRequest(token) { jsonObject, response ->
                        if (response != null && (jsonObject == null || response.error != null)) {
                            // Sign up failed
                            this.onError(FacebookException(SignUpFacebookError.FETCH_USER_DATA.name))
                        } else {
                            // Read the returned user email
                            val email: String? = jsonObject?.optString("email")
                            // optString yields an empty string when the field is absent, and a
                            // null response leaves email null, so both cases end in NO_EMAIL.
                            if (email.isNullOrEmpty()) {
                                this.onError(FacebookException(SignUpFacebookError.NO_EMAIL.name))
                            } else {
                                // Sign up to Insider with the Facebook access token.
                                fbLoginSuccess()
                            }
                            unregisterFBCallback()
                        }
                    }
                    val requestParameters = Bundle()
                    // Only the email field is requested, as it is the single value read back.
                    requestParameters.putString("fields", "email")
                    request.parameters = requestParameters
                    request.executeAsync()
                }

            }

            override fun onCancel() {
                Log.d("InsiderSignUpFragment", "facebook:onCancel")
                binding?.progressBarSignUp?.visibility = View.GONE
                unregisterFBCallback()
            }

            override fun onError(error: FacebookException) {
                Log.d("InsiderSignUpFragment", "facebook:onError", error)
                binding?.progressBarSignUp?.visibility = View.GONE
                // Only NO_EMAIL gets its own text; SDK errors and the other SignUpFacebookError
                // values all get the default title.
                when (error.message) {
                    SignUpFacebookError.NO_EMAIL.name -> {
                        val message = "Your Facebook account must be linked to an email address. Please use another account or sign up with email and password."
                        showSignUpError(message = message)
                    }
                    else -> {
                        showSignUpError()
                    }
                }
                unregisterFBCallback()
            }
        })

        val signUpSignInOnClickListener = View.OnClickListener {
            val action = InsiderSignUpFragmentDirections.actionInsiderSignUpFragmentToInsiderLoginFragment()
            val navController = findNavController()
            if (
                navController.currentDestination?.id == R.id.insiderSignUpFragment
            ) {
                navController.navigate(action)
            }
        }

        val cancelOnClickListener = View.OnClickListener {
            val navController = findNavController()
            // Keeps a repeated tap from popping past this page once it is no longer current.
            if (
                navController.currentDestination?.id == R.id.insiderSignUpFragment
            ) {
                navController.navigateUp()
            }
        }

        // Starts disabled and dimmed until the watchers have seen valid input in all three fields.
        binding?.buttonSignUp?.isEnabled = false
        binding?.buttonSignUp?.background?.alpha = 100
        binding?.buttonSignUp?.setOnClickListener(buttonSignUpOnClickListener)
        binding?.textViewSignUpSignIn?.setOnClickListener(signUpSignInOnClickListener)
        binding?.imageViewSignUpCancel?.setOnClickListener(cancelOnClickListener)
        binding?.textViewSignUpGoogle?.setOnClickListener(signUpGoogleOnClickListener)
        binding?.textViewSignUpFacebook?.setOnClickListener(signUpFacebookOnClickListener)
    }
}
