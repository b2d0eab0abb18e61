/*
 * Lists the vehicles carried in one price-drop notification and opens the vehicle details screen
 * when one is tapped. The notification document arrives through navArgs. onViewCreated wraps each
 * of its inventories in a PriceDropNotificationResultViewModel and gives the list to the adapter,
 * with priceDropResultClicked as the click listener. The binding is valid only between
 * onCreateView and onDestroyView. A page-enter tracking event is sent each time the view is
 * created.
 */
package com.quanemex.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.quanemex.MainNavigationDirections
import com.quanemex.R
import com.quanemex.databinding.FragmentPriceDropNotificationResultsBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.notifications.viewmodels.PriceDropNotificationResultViewModel

class PriceDropNotificationResultsFragment : Fragment() {

  private var _binding: FragmentPriceDropNotificationResultsBinding? = null
  /**
   * Accessing this before onCreateView or after onDestroyView throws a NullPointerException.
   */
  private val binding get() = _binding!!
  private val args: PriceDropNotificationResultsFragmentArgs by navArgs()

  private val pageName = Analytics.buildPageName("_notification_price_drop_results")
  private lateinit var adapter: PriceDropNotificationResultsAdapter

  /**
   * This is called by the adapter with the view model of the tapped row.
   */
  private fun priceDropResultClicked(priceDropNotificationResultViewModel: PriceDropNotificationResultViewModel) {
    // A row whose VIN is null ignores the tap.
    val vin = priceDropNotificationResultViewModel.getVin() ?: return
    val destination = MainNavigationDirections.actionGlobalVehicleDetailsFragment(
      vin,
      priceDropNotificationResultViewModel.getImageUrl()
    )
    val navController = findNavController()
    // Navigation happens only while this fragment is still the current destination. A second quick
    // tap that arrives after the first navigation has begun is therefore dropped instead of firing
    // the action from another screen.
    if (navController.currentDestination?.id == R.id.priceDropNotificationResultsFragment) {
      navController.navigate(destination)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // This runs again whenever the view is recreated, for example on returning from the details
    // screen, so each return is tracked as a new page enter.
    trackPageEnter()
    _binding = FragmentPriceDropNotificationResultsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding keeps the fragment from holding on to destroyed views.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val priceDropNotification = args.notificationDocument

    // Setup Recycler View
    val recyclerViewPriceDropResults = binding.recyclerViewPriceDropResults
    val viewModels = arrayListOf<PriceDropNotificationResultViewModel>()
    // When inventories is null, the list stays empty and no rows are shown.
    priceDropNotification.inventories?.forEach {
      viewModels.add(PriceDropNotificationResultViewModel(it))
    }
    adapter = PriceDropNotificationResultsAdapter(viewModels, ::priceDropResultClicked)
    recyclerViewPriceDropResults.adapter = adapter
    recyclerViewPriceDropResults.layoutManager = LinearLayoutManager(
      context,
      LinearLayoutManager.VERTICAL,
      false
    )

    // Show navigation bar
    (activity as? MainNavigationActivity)?.showNavMenu()
  }

  private fun trackPageEnter() {
    // Builds a PageEnter event under this screen's page name and sends it to TrackingService.
    pageName.let {
      val trackingEvent = TrackingEvent(it, TrackingEventType.PageEnter)
      TrackingService.trackEvent(trackingEvent)
    }
  }
}
