/*
 * Shows the user's notifications in two lists, one for new-inventory saved-search alerts and one
 * for price drops, fetched through NotificationService with Volley callbacks. onViewCreated builds
 * both lists, their adapters and swipe-to-delete helpers, defines the success and error listeners,
 * and starts the first request. The success listener sorts items by notificationType into the
 * lists, reverses them for display and sets which sections, labels and empty-state text are
 * visible. onStop cancels pending requests and sets needRefresh, so onResume clears both lists and
 * fetches again. Tapping a row marks an unread notification as read, records a tracking event and
 * navigates to its results screen.
 */
package com.quanemex.ui.notifications

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.quanemex.R
import com.quanemex.api.service.NotificationService
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentNotificationsBinding
import com.quanemex.firebase.model.NotificationItem
import com.quanemex.tracking.Analytics
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.ui.notifications.viewmodels.NotificationsViewModel
import com.quanemex.ui.saved.helper.SwipeToDeleteCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * [Fragment] that shows all the notifications the user has received.
 */
class NotificationsFragment internal constructor(private val firebaseCrashlytics: FirebaseCrashlytics) : Fragment() {

    /**
     * No-argument constructor that the fragment framework needs when it recreates the fragment; it
     * takes the Crashlytics instance from Dagger, while the internal constructor lets a caller
     * pass one in directly.
     */
    constructor() : this(
        Dagger.get(FirebaseCrashlytics::class.java)
    )

    /**
     * Non-null only between onCreateView and onDestroyView; read it through binding, whose getter
     * throws outside that window.
     */
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * These lists are shared with the adapters. After a load, each field holds a reversed view
     * from asReversed rather than a copy, so clearing or adding through it changes what the
     * adapter shows.
     */
    private lateinit var inventoryNotifications: MutableList<NotificationItem>
    private lateinit var priceDropNotifications: MutableList<NotificationItem>
    private lateinit var inventoryNotificationsAdapter: InventoryNotificationsAdapter
    private lateinit var priceDropNotificationsAdapter: PriceDropNotificationsAdapter
    /**
     * Built once in onViewCreated and reused by every later request from onResume, so each
     * callback writes into the current lists and adapters.
     */
    private lateinit var listener: Response.Listener<List<NotificationItem>>
    private lateinit var errorListener: Response.ErrorListener
    private var needRefresh = false
    /**
     * Stays null if the fragment had no context in onCreate; every call goes through ?. and is
     * then skipped.
     */
    private var notificationsService: NotificationService? = null
    private lateinit var textViewNoNotifications: TextView
    private lateinit var progressBar: ProgressBar
    private val pageName = Analytics.buildPageName("_notification_drawer")

    internal val binding: FragmentNotificationsBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            // Created once per fragment instance and kept when the view is recreated; onStop
            // cancels its pending requests.
            notificationsService = NotificationService(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; the success listener checks
        // _binding before it touches any view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // needRefresh becomes true after a successful load or once the fragment stops. This stops the first resume after
        // onViewCreated from fetching a second time while the initial request is still pending.
        // The lists are cleared first because the listener appends to them rather than replacing
        // them.
        if (needRefresh) {
            inventoryNotifications.clear()
            priceDropNotifications.clear()
            // The adapters hold these lists: rows still on screen would point past their end.
            inventoryNotificationsAdapter.notifyDataSetChanged()
            priceDropNotificationsAdapter.notifyDataSetChanged()
            notificationsService?.getNotifications(listener, errorListener)
        }
    }

    override fun onStop() {
        super.onStop()
        notificationsService?.cancelRequests()
        // A cancelled request is fetched again on the next resume.
        needRefresh = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackPageEnter()

        textViewNoNotifications = view.findViewById(R.id.textViewNoNotifications)
        progressBar = view.findViewById(R.id.progressBarNotifications)
        // Reset because a new view needs the fetch made at the end of this method, not a second
        // one from the onResume that follows.
        needRefresh = false

        // Setup recycler view and adapter for Inventory notifications
        context?.let { context ->
            inventoryNotifications = ArrayList()
            inventoryNotificationsAdapter = InventoryNotificationsAdapter(inventoryNotifications, context) { model: NotificationsViewModel ->
                inventoryNotificationClicked(model)
            }
            binding.recyclerViewInventoryNotifications.adapter = inventoryNotificationsAdapter
            binding.recyclerViewInventoryNotifications.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Setup recycler view and adapter for Price Drop notifications
            priceDropNotifications = ArrayList()
            priceDropNotificationsAdapter = PriceDropNotificationsAdapter(priceDropNotifications, context) { model: NotificationsViewModel ->
                priceDropNotificationClicked(model)
            }
            binding.recyclerViewPriceDropNotifications.adapter = priceDropNotificationsAdapter
            binding.recyclerViewPriceDropNotifications.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            // Swiping a row deletes it through the adapter; the deletion is tracked only when the
            // adapter returns an item at that position.
            ItemTouchHelper(object : SwipeToDeleteCallback(context) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapter: InventoryNotificationsAdapter = binding.recyclerViewInventoryNotifications.adapter as InventoryNotificationsAdapter
                    // A holder that is being removed or is not yet laid out reports NO_POSITION,
                    // which is not a valid index into the adapter.
                    if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                    if (adapter.getItemAtPosition(viewHolder.adapterPosition) != null) {
                        trackNotificationDeleted()
                    }
                    adapter.removeAt(viewHolder.adapterPosition)
                }
            }).attachToRecyclerView(binding.recyclerViewInventoryNotifications)

            ItemTouchHelper(object : SwipeToDeleteCallback(context) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val adapter: PriceDropNotificationsAdapter = binding.recyclerViewPriceDropNotifications.adapter as PriceDropNotificationsAdapter
                    if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                    // The checks match the inventory list, but here the item is read straight from
                    // the adapter's notificationItemList.
                    if (adapter.notificationItemList.get(viewHolder.adapterPosition) != null) {
                        trackNotificationDeleted()
                    }
                    adapter.removeAt(viewHolder.adapterPosition)
                }
            }).attachToRecyclerView(binding.recyclerViewPriceDropNotifications)
        }

        // Each response is appended to the current lists, and an item with a null or unlisted
        // notificationType is dropped.
        listener = Response.Listener { notifs: List<NotificationItem> ->
            activity ?: return@Listener
            // The response can arrive after the view is destroyed; returning here keeps the
            // binding getter from throwing.
            if (_binding == null) return@Listener

            // Filter notifications
            notifs.forEach { item: NotificationItem ->
                item.notificationType?.let {
                    when (it) {
                        "NEW_INVENTORY_SAVED_SEARCH_NOTIFICATION" -> inventoryNotifications.add(item)
                        "PRICE_DROP_NOTIFICATION" -> priceDropNotifications.add(item)
                    }
                }
            }

            // Show the inventory notifications in reverse order
            inventoryNotifications = inventoryNotifications.asReversed()
            // asReversed gives a live reversed view: items added as a, b, c show as c, b, a. On a
            // later load the view is refilled and reversed again, so the order is again the
            // reverse of arrival.
            inventoryNotificationsAdapter.setNotificationItems(inventoryNotifications)
            inventoryNotificationsAdapter.notifyDataSetChanged()

            // Show the price drops in reverse order
            priceDropNotifications = priceDropNotifications.asReversed()
            priceDropNotificationsAdapter.notificationItemList = priceDropNotifications
            priceDropNotificationsAdapter.notifyDataSetChanged()

            // The empty-state text depends on both lists together, while each section and its
            // label are shown or hidden separately. With only price drops, for example, the
            // inventory list and its label are hidden.
            if (inventoryNotifications.isEmpty() && priceDropNotifications.isEmpty()) {
                showNoNotifications()
            } else {
                textViewNoNotifications.visibility = View.GONE
            }
            if (inventoryNotifications.isNotEmpty()) {
                showInventoryNotifications()
            } else {
                binding.recyclerViewInventoryNotifications.visibility = View.GONE
                binding.textViewNotificationsSearchLabel.visibility = View.GONE
            }
            if (priceDropNotifications.isNotEmpty()) {
                showPriceDropNotifications()
            } else {
                binding.recyclerViewPriceDropNotifications.visibility = View.GONE
                binding.textViewNotificationsPriceDropLabel.visibility = View.GONE
            }

            hideProgressBar()
            // Records that a load completed, so the next onResume fetches fresh data instead of
            // keeping what is on screen.
            needRefresh = true
        }

        // needRefresh is not set here, so after a failed request only onStop arms the next reload.
        errorListener = Response.ErrorListener {
            activity ?: return@ErrorListener

            hideProgressBar()
            showErrorDialogue()
        }

        // The progress bar stays visible until one of the two listeners runs.
        notificationsService?.getNotifications(listener, errorListener)
    }

    /**
     * Helper function to navigate to the search results when an inventory
     * notification is clicked.
     */
    private fun inventoryNotificationClicked(model: NotificationsViewModel) {
        // Only notifications whose view model reports an indicator are marked read through the
        // service and tracked; the others just navigate.
        if (model.getIndicatorRequired()) {
            notificationsService?.markNotificationAsRead(model.notificationItem)
            trackNotificationRead()
        }
        findNavController().apply {
            // The VINs travel to the results screen as one string argument built by the view
            // model.
            val navDirections = NotificationsFragmentDirections.actionNotificationsFragmentToSearchResultsNotificationsFragment(model.getVinsAsString())
            // The action starts from notificationsFragment. Checking the current destination stops
            // a second quick tap, made after navigation has already left this screen, from using
            // an action the new destination doesn't have.
            currentDestination?.let {
                if (it.id == R.id.notificationsFragment) {
                    navigate(navDirections)
                }
            }
        }
    }

    /**
     * Helper function to navigate to the price drop notification results when
     * a price drop notification is clicked.
     */
    private fun priceDropNotificationClicked(model: NotificationsViewModel) {
        if (model.getIndicatorRequired()) {
            notificationsService?.markNotificationAsRead(model.notificationItem)
            trackNotificationRead()
        }

        findNavController().apply {
            // Passes the notification's document to the price-drop results screen, behind the same
            // destination check as the inventory tap.
            val navDirections = NotificationsFragmentDirections.actionNotificationsFragmentToPriceDropNotificationResultsFragment(model.getNotificationDocument())
            currentDestination?.let {
                if (it.id == R.id.notificationsFragment) {
                    navigate(navDirections)
                }
            }
        }
    }

    private fun showErrorDialogue() {
        val builder = AlertDialog.Builder(context)
        // Every failed fetch is recorded as a non-fatal exception before the dialog is built.
        firebaseCrashlytics.recordException(RuntimeException("NotificationsFragment - GetNotifications Failed"))
        builder.setMessage("Error contacting Examplecorp servers")
        // The only button closes the dialog and offers no retry, so the next fetch waits for a
        // stop and resume.
        builder.setPositiveButton("OK") { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }
        val alertDialog = builder.create()
        // The dialog is shown only while the activity exists and isn't finishing.
        activity?.let {
            if (!it.isFinishing) {
                alertDialog.show()
            }
        }
    }

    private fun showNoNotifications() {
        textViewNoNotifications.visibility = View.VISIBLE
    }

    private fun showInventoryNotifications() {
        binding.recyclerViewInventoryNotifications?.visibility = View.VISIBLE
        binding.textViewNotificationsSearchLabel?.visibility = View.VISIBLE
    }

    private fun showPriceDropNotifications() {
        binding.recyclerViewPriceDropNotifications?.visibility = View.VISIBLE
        binding.textViewNotificationsPriceDropLabel?.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        // Called from both listeners, so the spinner is hidden whether the load succeeded or
        // failed.
        progressBar.visibility = View.GONE
    }

    private fun trackPageEnter() {
        val enterEvent = TrackingEvent(
            pageName = pageName,
            eventType = TrackingEventType.PageEnter,
        )
        // Sent once per view creation from onViewCreated, so returning to this screen with a
        // recreated view records another page enter.
        TrackingService.trackEvent(enterEvent)
    }

    private fun trackNotificationDeleted() {
        val deleteEvent = TrackingEvent(
            pageName = pageName,
            eventType = TrackingEventType.NotificationDeleted,
        )
        // Called from both swipe handlers, and only when an item was found at the swiped position.
        TrackingService.trackEvent(deleteEvent)
    }

    private fun trackNotificationRead() {
        val readEvent = TrackingEvent(
            pageName = pageName,
            eventType = TrackingEventType.NotificationRead,
        )
        // Called only for notifications whose view model still reports an indicator, so opening
        // one already read sends nothing.
        TrackingService.trackEvent(readEvent)
    }
}
