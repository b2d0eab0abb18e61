/*
 * Shows the shop home screen: a horizontal row of recent searches taken from RecentSearchService,
 * plus buttons that lead to the make/model and body-type pickers. The view binding lives only from
 * onCreateView to onDestroyView, and every use goes through the nullable binding, so calls made
 * while no view exists do nothing. Each navigation first checks that the current destination is
 * still shopHomeFragment, so a second tap after the first has already navigated does not try to
 * navigate again from the new screen. A PageEnter event is sent on every onStart, and when A/B
 * testing is enabled a second PageEnter event with experiment parameters is sent on every
 * onViewCreated.
 */
package com.quanemex.ui.shop

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.service.RecentSearchService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentShopHomeBinding
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.navigation.MainNavigationActivity
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.BodyTypeIconMapping
import com.quanemex.util.HorizontalSpaceItemDecoration

/**
 * View definition for Shop Home
 * Click setup is handled here
 */
class ShopHomeFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    private var _binding: FragmentShopHomeBinding? = null
    /**
     * Nullable on purpose: callers use ?. so a late call simply skips its work.
     */
    private val binding get() = _binding
    /**
     * Assigned only inside the context?.let block in onViewCreated, and read only there.
     */
    private lateinit var recentSearchAdapter: ShopHomeRecentSearchAdapter
    private var pageName = "mobile_app_shop"

    private fun recentSearchClicked(model: RecentSearchViewModel) {
        // Moves the search back to page 1 before it is passed on, so the results screen starts
        // from the first page.
        model.recentSearch.pageNumber = 1
        // Guard against navigating twice, for example after a double tap.
        if (findNavController().currentDestination?.id == R.id.shopHomeFragment) {
            findNavController().navigate(
                ShopHomeFragmentDirections.actionGlobalSearchResultsNavigation(
                    search = model.recentSearch
                )
            )
        }
    }

    /**
     * Converts dp resource to px and sets the view height
     */
    private fun setViewHeight(view: View, dimenResId: Int) {
        val lp = view.layoutParams
        // dimenResId is a dimension resource id; getDimension returns pixels for the current
        // configuration, truncated toward zero.
        lp.height = resources.getDimension(dimenResId).toInt()

        // Assigning layoutParams back, instead of only changing lp, makes the view request a new
        // layout so the new height is applied.
        view.layoutParams = lp
    }

    private fun trackPageEnter() {
        val event = TrackingEvent(
            pageName = pageName,
            eventType = TrackingEventType.PageEnter
        )

        TrackingService.trackEvent(event)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the action bar and sets the status bar colour only when the fragment is hosted by
        // MainNavigationActivity.
        if (activity is MainNavigationActivity) {
            (activity as? MainNavigationActivity?)?.hideActionBar()
            (activity as? MainNavigationActivity?)?.changeStatusBarColor(R.color.quanemex_dark_dark_blue)
        }
    }

    /**
     * Reads both heights again from dimension resources, so values for the new configuration take
     * effect while the view is kept rather than recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding?.viewShopHomeGradient?.let {
            setViewHeight(it, R.dimen.home_gradient_height)
        }
        binding?.layoutShopHomeClearOffset?.let {
            setViewHeight(it, R.dimen.home_clear_offset_height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves adding the root view to the fragment system.
        _binding = FragmentShopHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // onStart runs again each time the fragment comes back into view, so one PageEnter is
        // logged per return as well as the first time.
        trackPageEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no context, the whole recent-search list setup is skipped.
        context?.let {
            // The adapter gets its own ArrayList, built once at view creation, so later changes to
            // the service's list are not shown in it.
            recentSearchAdapter = ShopHomeRecentSearchAdapter(
                ArrayList(RecentSearchService.recentSearchList.map { recentSearch ->
                    RecentSearchViewModel(recentSearch = recentSearch.search)
                }),
                bodyTypeIconMapping = BodyTypeIconMapping(it)
            ) { model -> recentSearchClicked(model) }

            // The RecyclerView is newly inflated on each view creation, so this decoration is
            // added once per view.
            binding?.recyclerViewShopHomeRecentSearches?.addItemDecoration(
                HorizontalSpaceItemDecoration(
                    32,
                    48,
                    48
                )
            )
            binding?.recyclerViewShopHomeRecentSearches?.adapter = recentSearchAdapter
            binding?.recyclerViewShopHomeRecentSearches?.layoutManager =
                LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            binding?.recyclerViewShopHomeRecentSearches?.let {
                // Turns off nested scrolling for the horizontal list.
                ViewCompat.setNestedScrollingEnabled(it, false)
            }
        }

        binding?.buttonShopMakeModel?.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.shopHomeFragment) {
                findNavController().navigate(
                    ShopHomeFragmentDirections.actionShopHomeFragmentToShopFragment()
                )
            }
        }

        binding?.buttonShopBodyType?.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.shopHomeFragment) {
                findNavController().navigate(
                    ShopHomeFragmentDirections.actionShopHomeFragmentToBodyTypePickerFragment()
                )
            }
        }

        // Checked once at view creation. When the list is empty the header is hidden and the clear
        // action is never wired up.
        if (RecentSearchService.recentSearchList.isEmpty()) {
            binding?.layoutShopHomeRecentSearchHeader?.visibility = View.GONE
        } else {
            binding?.textViewShopHomeClear?.setOnClickListener {
                // Clears the stored searches and hides both views; the adapter's data is left as
                // it was.
                RecentSearchService.clearRecentSearches()
                binding?.recyclerViewShopHomeRecentSearches?.visibility = View.GONE
                binding?.layoutShopHomeRecentSearchHeader?.visibility = View.GONE
            }
        }

        // track A/B test if in effect
        if (Dagger.get(AppPreferences::class.java).abTestingEnabled) {
            // A second PageEnter event, separate from the one sent in onStart, that carries the
            // experiment's fixed parameters.
            val event = TrackingEvent(
                pageName = pageName,
                eventType = TrackingEventType.PageEnter,
                parameters = mapOf(
                    "action_category" to "system",
                    "action_cause" to "page_load",
                    "action_name" to "wtf_experiment",
                    "recipe" to "chal1",
                    "campaign" to "andr_ted_6501_wtf",
                )
            )

            TrackingService.trackEvent(event)
        }
    }

}
