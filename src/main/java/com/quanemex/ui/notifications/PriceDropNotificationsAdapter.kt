/*
 * Shows price-drop notification items in a RecyclerView and lets rows be removed. Each bind wraps
 * the item at that position in a new NotificationsViewModel, which supplies the text, the date,
 * the image list and the indicator flag. The same view model is handed to clickListener when the
 * row is tapped. The images go into a nested horizontal RecyclerView. removeAt first asks
 * NotificationService to delete the item, then drops it from notificationItemList and notifies the
 * adapter.
 */
package com.quanemex.ui.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.service.NotificationService
import com.quanemex.firebase.model.NotificationItem
import com.quanemex.ui.notifications.viewmodels.NotificationsViewModel

/**
 * Adapter positions index straight into notificationItemList, so changing or replacing it from
 * outside without a notify call leaves the rows out of step.
 */
class PriceDropNotificationsAdapter(
    var notificationItemList: MutableList<NotificationItem>,
    val context: Context,
    val clickListener: (NotificationsViewModel) -> Unit
) : RecyclerView.Adapter<PriceDropNotificationsAdapter.PriceDropNotificationsViewHolder>() {

    /**
     * Built once from the adapter's context and used only by removeAt.
     */
    private val notificationService = NotificationService(context)

    override fun onBindViewHolder(holder: PriceDropNotificationsViewHolder, position: Int) {
        val item = notificationItemList[position]
        // A fresh view model is made on every bind, and the click lambda below captures this
        // instance.
        val viewModel = NotificationsViewModel(item)

        holder.textViewPriceDrop.text = viewModel.getPriceDropNotificationText()
        holder.textViewPriceDropDate.text = viewModel.getPriceDropDateText()

        val imageList = viewModel.getPriceDropImageList()
        // When the list is empty, the nested RecyclerView's adapter is cleared.
        // Otherwise it gets a new horizontal adapter on every bind.
        if (imageList.isNotEmpty()) {
            val priceDropNotificationsImageAdapter = PriceDropNotificationsImageAdapter(imageList)

            holder.recyclerViewPriceDropCell.adapter = priceDropNotificationsImageAdapter
            holder.recyclerViewPriceDropCell.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            holder.recyclerViewPriceDropCell.adapter = null
        }

        // Both branches set visibility because holders are recycled, and a holder can arrive still
        // GONE from another row.
        if (!viewModel.getIndicatorRequired()) {
            holder.imageViewPriceDropIndicator.visibility = View.GONE
        } else {
            holder.imageViewPriceDropIndicator.visibility = View.VISIBLE
        }

        // The listener is reset on every bind, so a recycled row reports its current item rather
        // than the one it showed before.
        holder.itemView.setOnClickListener { clickListener(viewModel) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDropNotificationsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.price_drop_notification_cell, parent, false)
        return PriceDropNotificationsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notificationItemList.size
    }

    fun removeAt(position: Int) {
        // The item is read for deletion before it leaves the list; swapping the two lines would
        // delete the next item. A position outside 0..size-1 throws IndexOutOfBoundsException
        // here.
        notificationService.deleteNotification(notificationItemList[position])
        notificationItemList.removeAt(position)
        // With three rows, removing position 1 moves the old position 2 to 1, and
        // notifyItemRemoved lets RecyclerView shift it.
        notifyItemRemoved(position)
    }

    class PriceDropNotificationsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewPriceDrop: TextView = view.findViewById(R.id.textViewPriceDrop)
        val textViewPriceDropDate: TextView = view.findViewById(R.id.textViewPriceDropDate)
        val recyclerViewPriceDropCell: RecyclerView = view.findViewById(R.id.recyclerViewPriceDropCell)
        val imageViewPriceDropIndicator: ImageView =
            view.findViewById(R.id.imageViewPriceDropIndicator)

    }
}
