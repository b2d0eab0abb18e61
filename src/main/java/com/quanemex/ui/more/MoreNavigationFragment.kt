/*
 * Shows a menu whose rows open other screens, start a calculators flow that first needs the user's
 * location, or launch a feedback email. The Can It Fit row appears only when ARCore reports the
 * device supported. That check starts in onCreate, before the view exists, and its result goes
 * into isCanItFitEnabled. The flag's observer and configureViews both call updateCanItFitView, so
 * the row matches the flag whether the check finishes before or after the binding is inflated.
 * Every view access goes through the nullable _binding, which is set only between onCreateView and
 * onDestroyView; calls outside that window change nothing.
 */
package com.quanemex.ui.more

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.quanemex.R
import com.quanemex.databinding.FragmentMoreNavigationBinding
import com.quanemex.location.LocationAwareFragment
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.util.IntentUtils
import com.google.ar.core.ArCoreApk

import kotlin.properties.Delegates

class MoreNavigationFragment : LocationAwareFragment() {

  private var _binding: FragmentMoreNavigationBinding? = null

  /**
   * Every assignment runs updateCanItFitView, even one that stores the same value again.
   */
  private var isCanItFitEnabled by Delegates.observable(false) { _, _, _ ->
    updateCanItFitView()
  }

  private fun checkCanItFitAvailability() {
    context?.let {
      val status = ArCoreApk.getInstance().checkAvailability(it)
      // While ARCore's answer is transient, the check re-posts itself every 200 ms until the
      // status is no longer transient. The interim isSupported value is still assigned below on
      // each pass.
      if (status.isTransient) {
        // Re-query availability in 200ms.
        val handler = Handler()
        handler.postDelayed({ checkCanItFitAvailability() }, 200)
      }
      isCanItFitEnabled = status.isSupported
    }
  }

  private fun configureViews() {
    _binding?.moreSavedAppraisals?.setOnClickListener { navigateToSavedAppraisals() }
    _binding?.moreDealerSearchView?.setOnClickListener { navigateToDealerSearch() }
    _binding?.moreCalculatorsView?.setOnClickListener { navigateToCalculators() }
    _binding?.moreCanItFitView?.setOnClickListener { navigateToCanItFit() }
    _binding?.moreHelpView?.setOnClickListener { navigateToHelp() }
    _binding?.moreSettingsView?.setOnClickListener { navigateToSettings() }

    // Applies whatever availability result arrived before the view existed.
    updateCanItFitView()
  }

  private fun navigateToCalculators() {
    // The calculators screen is opened from onUserLocationProvided, not here.
    ensureUserLocation()
  }

  private fun navigateToCanItFit() {
    findNavController().navigate(R.id.action_moreNavigationFragment_to_canItFitActivity)
  }

  private fun navigateToDealerSearch() {
    findNavController().navigate(R.id.action_moreNavigationFragment_to_dealerSearchFragment)
  }

  private fun navigateToHelp() {
    // The feedback body template is filled with the device manufacturer and model plus a fixed
    // string. IntentUtils then receives it as an email with the feedback address and subject.
    val emailBody = getString(
      R.string.quanemex_feedback_email_body,
      "${Build.MANUFACTURER} ${Build.MODEL}", "11.45.103304"
    )

    IntentUtils.launch(
      activity,
      IntentUtils.ACTION_EMAIL,
      getString(R.string.quanemex_feedback_email_address),
      getString(R.string.quanemex_feedback_email_subject),
      emailBody
    )
  }

  private fun navigateToSavedAppraisals() {
    findNavController().navigate(R.id.action_moreNavigationFragment_to_appraisalsFragment)
  }

  private fun navigateToSettings() {
    findNavController().navigate(R.id.action_moreNavigationFragment_to_settingsFragment)
  }

  private fun updateCanItFitView() {
    if (isCanItFitEnabled) {
      _binding?.moreCanItFitView?.visibility = View.VISIBLE
      _binding?.moreCanItFitView?.isEnabled = true
    } else {
      _binding?.moreCanItFitView?.visibility = View.GONE
      _binding?.moreCanItFitView?.isEnabled = false
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs only when the host is MainNavigationActivity: it shows that activity's action bar and
    // sets the status bar color to clear.
    if (activity is MainNavigationActivity) {
      val drawerActivity = (activity as? MainNavigationActivity)
      drawerActivity?.showActionBar()
      drawerActivity?.changeStatusBarColor(R.color.clear)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    checkCanItFitAvailability()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned root view itself.
    _binding = FragmentMoreNavigationBinding.inflate(inflater, container, false)
    return _binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding lets the destroyed view hierarchy go. Later calls, such as a pending
    // availability recheck, then find null and change no views.
    _binding = null
  }

  override fun onUserLocationProvided() {
    findNavController().navigate(R.id.action_moreNavigationFragment_to_calculatorsActivity)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    configureViews()
  }

  companion object {
    @JvmStatic
    fun newInstance() = MoreNavigationFragment()
  }
}
