/*
 * Shows price-drop results as rows in a RecyclerView. onCreateViewHolder inflates the cell layout
 * and caches its child views in a holder. onBindViewHolder then fills those views from the view
 * model at the row's position and loads the image through ImageHelper. A tap on a row hands that
 * row's view model to the clickListener that the caller supplied. No method here replaces the list
 * or reports changes to it after construction.
 */
package com.quanemex.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanemex.R
import com.quanemex.ui.notifications.viewmodels.PriceDropNotificationResultViewModel
import com.quanemex.util.ImageHelper

class PriceDropNotificationResultsAdapter(
  private var notificationViewModelList: List<PriceDropNotificationResultViewModel>,
  val clickListener: (PriceDropNotificationResultViewModel) -> Unit
) : RecyclerView.Adapter<PriceDropNotificationResultsAdapter.PriceDropNotificationResultsViewHolder>() {

  /**
   * The position must lie inside the list's bounds; RecyclerView ensures this by staying within
   * getItemCount.
   */
  override fun onBindViewHolder(holder: PriceDropNotificationResultsViewHolder, position: Int) {
    val priceDropNotificationResultViewModel = notificationViewModelList[position]

    holder.apply {
      textViewPDRPriceDropAmount.text = priceDropNotificationResultViewModel.getPriceDropAmount()
      textViewPDRDisplayPrice.text = priceDropNotificationResultViewModel.getDisplayPrice()
      textViewPDRYMM.text = priceDropNotificationResultViewModel.getYearMakeModelText()
      textViewPDRType.text = priceDropNotificationResultViewModel.getType()
      ImageHelper.load(priceDropNotificationResultViewModel.getImageUrl(), imageViewPDR)

      // The listener is set again on every bind, so a recycled row reports the item it shows now,
      // not the item it held before.
      itemView.setOnClickListener { clickListener(priceDropNotificationResultViewModel) }
    }
  }

  /**
   * An empty list shows no rows, and onBindViewHolder is never called.
   */
  override fun getItemCount(): Int {
    return notificationViewModelList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDropNotificationResultsViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val layoutId = R.layout.price_drop_notification_result_cell
    // The parent is passed so the cell's layout params apply. attachToRoot is false because
    // RecyclerView adds the view itself.
    val v = layoutInflater.inflate(layoutId, parent, false)
    return PriceDropNotificationResultsViewHolder(v)
  }

  /**
   * Each child view is looked up once, when the holder is created, so binding a row does no view
   * searches.
   */
  class PriceDropNotificationResultsViewHolder(view: View) : RecyclerView.ViewHolder (view) {
    val textViewPDRPriceDropAmount: TextView = view.findViewById(R.id.textViewPDRPriceDropAmount)
    val imageViewPDR: ImageView = view.findViewById(R.id.imageViewPDR)
    val textViewPDRDisplayPrice: TextView = view.findViewById(R.id.textViewPDRDisplayPrice)
    val textViewPDRYMM: TextView = view.findViewById(R.id.textViewPDRYMM)
    val textViewPDRType: TextView = view.findViewById(R.id.textViewPDRType)
  }
}
