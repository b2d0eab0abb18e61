/*
 * Lets a user ask for a password reset email. Each edit to the email field is checked with
 * LeadFormUtils.validateEmail; a valid address is stored in enteredEmail and turns the submit
 * button on, while an invalid one shows an error text and dims the button. A click shows the
 * progress bar and passes enteredEmail to IdentityService.sharedInstance.sendPasswordResetEmail. A
 * true result shows a toast and goes back to the login screen; a false result shows an error
 * dialog. The view binding is only valid between onCreateView and onDestroyView.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.android.volley.Response
import com.quanemex.R
import com.quanemex.databinding.FragmentInsiderForgotPasswordBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.util.LeadFormUtils

class InsiderForgotPasswordFragment : Fragment() {

  /**
   * Holds the binding from onCreateView until onDestroyView sets it back to null.
   */
  private var _binding: FragmentInsiderForgotPasswordBinding? = null
  /**
   * Throws a NullPointerException if read while _binding is null, so it is only for code that runs
   * while the view exists.
   */
  private val binding get() = _binding!!

  /**
   * Keeps the last address that passed validation; an invalid edit leaves the old value but
   * disables the button, so it cannot be sent.
   */
  private var enteredEmail = ""

  private fun showEmailSendError() {
    // Uses the nullable _binding because the send result can arrive after the view is gone.
    _binding?.progressBarForgotPassword?.isVisible = false
    activity?.let {
      val builder = AlertDialog.Builder(it, R.style.DialogTheme)
      with(builder) {
        setTitle("Could not send email, please try again.")
        setPositiveButton("OK", null)
        show()
      }
    }
  }

  private fun showEmailSentConfirmation() {
    // Returns without a toast when the fragment no longer has a context.
    Toast.makeText(context ?: return, "Email sent", Toast.LENGTH_LONG).apply {
      setGravity(Gravity.BOTTOM, 0, 0)
      show()
    }
  }

  private val pageName = Analytics.buildPageName("_insider_login")

  private fun trackPageEnter() {
    TrackingService.trackEvent(event = TrackingEvent(
      pageName = pageName,
      eventType = TrackingEventType.PageEnter))
  }

  private fun trackPasswordResetSuccess() {
    TrackingService.trackEvent(event = TrackingEvent(
      pageName,
      TrackingEventType.UserSelection,
      null,
      mapOf("action" to "password_reset")))
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View? {
    _binding = FragmentInsiderForgotPasswordBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Logs the page enter event each time a view is created, including after returning to this
    // screen.
    trackPageEnter()

    binding.editTextForgotPasswordEmail.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
      }

      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Runs on every keystroke, so the button state always matches the current text.
        if (LeadFormUtils.validateEmail(s.toString())) {
          binding.textViewForgotPasswordInvalidEmail?.isGone = true
          enteredEmail = s.toString()
          binding.buttonForgotPasswordSubmit?.isEnabled = true
          // An alpha of 255 draws the button background fully opaque, and 100 draws it faded to
          // show it is disabled.
          binding.buttonForgotPasswordSubmit?.background?.alpha = 255
        } else {
          binding.textViewForgotPasswordInvalidEmail?.isGone = false
          binding.buttonForgotPasswordSubmit?.isEnabled = false
          binding.buttonForgotPasswordSubmit?.background?.alpha = 100
        }
      }
    })

    val passwordResetListener = View.OnClickListener {
      binding.progressBarForgotPassword?.isVisible = true
      val responseListener =
              Response.Listener<Boolean> { success ->
                if (success) {
                  showEmailSentConfirmation()
                  val navDirections =
                          InsiderForgotPasswordFragmentDirections
                                  .actionInsiderForgotPasswordFragmentToInsiderLoginFragment()
                  // Skips findNavController when the fragment is no longer added, so a late result
                  // does not try to navigate from a detached fragment.
                  val navController = if (isAdded) findNavController() else null
                  // Navigate only while this screen is still the current destination
                  if (navController?.currentDestination?.id == R.id.insiderForgotPasswordFragment) {
                    navController.navigate(navDirections)
                  }
                } else {
                  showEmailSendError()
                }
              }
      // Sends the address held at click time, which is the last valid entry.
      IdentityService.sharedInstance.sendPasswordResetEmail(enteredEmail, responseListener)
    }

    // The button starts disabled and faded until the watcher sees a valid email; the safe calls
    // let the code run even if the button is absent.
    with(binding.buttonForgotPasswordSubmit) {
      this?.isEnabled = false
      this?.background?.alpha = 100
      this?.setOnClickListener(passwordResetListener)
    }
  }
}
