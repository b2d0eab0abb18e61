/*
 * Shows a list of notification items as rows, rebuilding a NotificationsViewModel for each item at
 * bind time to get its text and whether the indicator shows. Row clicks pass that wrapper to the
 * caller's listener. Deleting a row removes the item through NotificationService, then from the
 * local list, then tells the RecyclerView.
 */
package com.quanemex.ui.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanemex.R
import com.quanemex.api.service.NotificationService
import com.quanemex.firebase.model.NotificationItem
import com.quanemex.ui.notifications.viewmodels.NotificationsViewModel

class InventoryNotificationsAdapter(private var notificationItems: MutableList<NotificationItem>, private val context: Context,
                                    val clickListener: (NotificationsViewModel) -> Unit) :
        RecyclerView.Adapter<InventoryNotificationsAdapter.NotificationViewHolder>() {

    /**
     * Used only by removeAt, to delete an item through the service before it leaves the list.
     */
    private val notificationService = NotificationService(context)

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // A new wrapper is made on every bind, so the holder and click listener always refer to
        // the item now at this position.
        val notificationModel = NotificationsViewModel(notificationItems[position])
        holder.notificationText.text = notificationModel.getInventoryNotificationText()
        if (!notificationModel.getIndicatorRequired()) {
            holder.indicator.visibility = View.INVISIBLE
        } else {
            // Recycled holders may still have the indicator hidden from a previous item
            holder.indicator.visibility = View.VISIBLE
        }
        holder.notification = notificationModel
        // The listener is replaced on each bind, so a recycled row never fires with its old item.
        holder.itemView.setOnClickListener { clickListener(notificationModel) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.new_inventory_notification_cell, parent, false))
    }

    fun getItemAtPosition(position: Int): NotificationItem {
        return notificationItems[position]
    }

    override fun getItemCount(): Int {
        return notificationItems.size
    }

    /**
     * Keeps the caller's list object itself, so later removals by removeAt change that list too.
     */
    fun setNotificationItems(items: MutableList<NotificationItem>) {
        notificationItems = items
    }

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var notification: NotificationsViewModel? = null
        var indicator: ImageView = view.findViewById(R.id.imageViewIndicator)
        var notificationText: TextView = view.findViewById(R.id.textViewNotification)
    }

    /**
     * The position must be in range, or the first line throws before anything is deleted.
     */
    fun removeAt(position: Int) {
        notificationService.deleteNotification(notificationItems[position])
        notificationItems.removeAt(position)
        notifyItemRemoved(position)
    }
}
