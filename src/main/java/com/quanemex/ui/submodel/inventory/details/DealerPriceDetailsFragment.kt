/*
 * Shows the dealer-price breakdown for a vehicle from a CTA VIN response passed in the fragment
 * arguments, then fetches incentive details and lists them. onCreate reads the response and
 * styleId and builds the view model, onCreateView creates the IncentiveService and binding, and
 * onViewCreated fills the price, fee and savings views before requesting incentives for styleId.
 * The success listener fills one of two incentive lists, and the error listener records a
 * Crashlytics exception and shows a dialog. The binding lives only between onCreateView and
 * onDestroyView, so the asynchronous listener checks _binding before touching views.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.model.DealerPriceIncentiveResponse
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.InventoryV5Incentive
import com.quanemex.api.service.IncentiveService
import com.quanemex.api.viewmodels.IncentiveViewModel
import com.quanemex.api.viewmodels.InventoryItemCTAViewModel
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentDealerPriceDetailsBinding
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class DealerPriceDetailsFragment(private val firebaseCrashlytics: FirebaseCrashlytics) : Fragment() {

    /**
     * Android recreates fragments through a no-argument constructor, so this one gets Crashlytics
     * from Dagger.
     */
    constructor() : this(Dagger.get(FirebaseCrashlytics::class.java))

    private var _binding: FragmentDealerPriceDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: InventoryItemCTAViewModel
    private var incentiveService: IncentiveService? = null
    /**
     * Holds only the purchase incentives. If it stays empty, neither incentive list is ever shown.
     */
    private var incentives: List<InventoryV5Incentive> = arrayListOf()
    /**
     * Filled by the incentive response listener and passed to each adapter alongside incentives.
     */
    private var incentiveViewModels = arrayListOf<IncentiveViewModel>()
    private val pageName: String = Analytics.buildPageName("_dealer_price_details")

    /**
     * Read from the arguments. When it is null, no incentive request is made.
     */
    private var styleId: String? = null

    /**
     * Called by IncentivesAdapter with one row's details, which become the four arguments of the
     * detail screen.
     */
    private fun infoIconClicked(restrictions: String, bonus: String, startDate: String, endDate: String) {
        val action =
            DealerPriceDetailsFragmentDirections.actionDealerPriceDetailsFragmentToIncentiveDetailFragment(
                restrictions,
                bonus,
                startDate,
                endDate
            )
        val navController: NavController = findNavController()
        val currentDestination: NavDestination? = navController.currentDestination
        // Only navigate while this fragment is still the current destination
        if (currentDestination != null) {
            // A second tap during the transition would otherwise call navigate from the detail
            // destination, where this action is not defined, and the navigation library would
            // throw.
            if (currentDestination.id == R.id.dealerPriceDetailsFragment) {
                navController.navigate(action)
            }
        }
    }

    private fun showError() {
        // Runs only while the fragment is attached to an activity; otherwise the failure is
        // neither recorded nor shown.
        activity?.let {
            firebaseCrashlytics.recordException(RuntimeException("DealerPriceDetails - Incentives call Failed"))
            val alertDialog = AlertDialog.Builder(it, android.R.style.Theme_Material_Light_Dialog_Alert)
            alertDialog.setTitle("Error loading incentives")
            alertDialog.setPositiveButton("OK", null)
            alertDialog.show()
        }
    }

    private fun trackPageEnter() {
        val event = TrackingEvent(pageName, TrackingEventType.PageEnter, make = viewModel.getMake(), model = viewModel.getModel(),
            year = viewModel.getYear(), vin = viewModel.getVin())
        TrackingService.trackEvent(event)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only MainNavigationActivity exposes showActionBar; other hosts keep their current bar.
        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity)?.showActionBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is to a non-null type, so a missing or null argument throws here instead of
        // leaving viewModel uninitialised.
        val ctaVinResponse = arguments?.get("ctaVinResponse") as InventoryV5CTAVinResponse
        viewModel =
            InventoryItemCTAViewModel(
                ctaVinResponse
            )
        // A null incentives or purchase value leaves the empty default in place.
        ctaVinResponse.incentives?.purchase?.let { incentiveList ->
            incentives = incentiveList
        }
        styleId = arguments?.getString("styleId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        context?.also {
            // With no context the service stays null, and the request in onViewCreated is skipped.
            incentiveService = IncentiveService(it)
        }
        _binding = FragmentDealerPriceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; a response arriving after this sees the null and leaves the
        // views alone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Depends on viewModel, which onCreate always sets before this runs.
        trackPageEnter()

        binding.textViewDealerPriceMSRP?.text = viewModel.getDisplayPrice()
        binding.textViewDealerPriceDealerPrice?.text = viewModel.getGuaranteedPriceText()
        binding.textViewDealerPriceDealerPriceExpDate?.text = viewModel.getGuaranteedPriceExpDateText()

        // Without a doc fee, the text keeps whatever the layout defines.
        viewModel.getDocFee()?.let {
            binding.textViewDealerPriceProcFee?.text = it
        }

        // With a destination fee, the fee title and rows are shown. Without one, the title becomes
        // INVISIBLE and still keeps its space, while the rows become GONE and take none.
        viewModel.getDestinationFee()?.let {
            binding.textViewDealerPriceManFeeTitle?.visibility = View.VISIBLE
            binding.layoutDealerPriceManFees?.visibility = View.VISIBLE
            binding.textViewDealerPriceDestFee?.text = it
        } ?: run {
            binding.textViewDealerPriceManFeeTitle?.visibility = View.INVISIBLE
            binding.layoutDealerPriceManFees?.visibility = View.GONE
        }

        if (viewModel.getShouldShowYourSavings()) {
            binding.layoutDealerPriceYourSavings?.visibility = View.VISIBLE
            binding.textViewDealerPriceSavings?.text = viewModel.getYourSavingsText()
        } else {
            binding.layoutDealerPriceYourSavings?.visibility = View.GONE
        }

        binding.textViewDealerPriceTotalPrice?.text = viewModel.getTotalPriceText()

        // View models are built from every response item even if the view is gone. The list is
        // filled only when purchase incentives exist and the binding is alive.
        // getShouldShowIncentivesLast set to true chooses the plain incentives section, and false
        // chooses the included incentives section; both adapters receive the same two lists.
        val getIncentiveInfoResponseListener = Response.Listener<List<DealerPriceIncentiveResponse>> {
            it.forEach { incentiveResponse ->
                incentiveViewModels.add(IncentiveViewModel(incentiveResponse))
            }
            if (incentives.isNotEmpty() && _binding != null) {
                if (viewModel.getShouldShowIncentivesLast()) {
                    binding.textViewDealerPriceIncentivesTitle?.visibility = View.VISIBLE
                    binding.recyclerViewDealerPriceIncentives?.visibility = View.VISIBLE
                    binding.recyclerViewDealerPriceIncentives?.apply {
                        adapter = IncentivesAdapter(incentives, incentiveViewModels, ::infoIconClicked)
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    }
                } else {
                    binding.textViewDealerPriceIncludedIncentivesTitle?.visibility = View.VISIBLE
                    binding.recyclerViewDealerPriceIncludedIncentives?.visibility = View.VISIBLE
                    binding.recyclerViewDealerPriceIncludedIncentives?.apply {
                        adapter = IncentivesAdapter(incentives, incentiveViewModels, ::infoIconClicked)
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    }
                }
            }
        }
        val errorListener = Response.ErrorListener {
            showError()
        }

        // Without a styleId or a service, neither listener runs, and both incentive sections keep
        // their layout visibility.
        styleId?.let {
            incentiveService?.getIncentiveResponse(
                getIncentiveInfoResponseListener,
                errorListener,
                it
            )
        }
    }
}
