/*
 * Binds a list of recently viewed vehicles to RecyclerView cards. Each card shows a photo, a
 * year-make-model title and a rating bar. A tap on a card passes that card's vehicle to the
 * caller's clickListener. onCreateViewHolder inflates the card, and the view holder looks up its
 * three views once. onBindViewHolder then fills those views for each position.
 */
package com.quanemex.ui.forYou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanemex.R
import com.quanemex.api.model.RecentVehicle
import com.quanemex.util.ImageHelper
import com.quanemex.util.Utils

import java.util.ArrayList

class MakePickerRecentlyViewedAdapter(
  val recentVehicles: ArrayList<RecentVehicle>,
  val clickListener: (RecentVehicle) -> Unit
) : RecyclerView.Adapter<MakePickerRecentlyViewedAdapter.RecentVehiclesViewHolder>() {

  override fun onBindViewHolder(holder: RecentVehiclesViewHolder, position: Int) {
    val recentVehicle = recentVehicles[position]
    val photoUrl = recentVehicle.defaultPhotoURL
    // When defaultPhotoURL is null, a stock photo path is built from the make and model, each
    // passed through Utils.toNiceName, plus the year; for year 2020 the path ends in
    // /2020/default-600x400.jpg.
    val urlToLoad = photoUrl
      ?: "/stockphotos/${Utils.toNiceName(recentVehicle.make)}/${Utils.toNiceName(recentVehicle.model)}/${recentVehicle.year}/default-600x400.jpg"

    ImageHelper.load(urlToLoad, holder.imageViewRecentVehicle)
    holder.textViewRecentVehicleMakeModelYear.text =
      "${recentVehicle.year} ${recentVehicle.make} ${recentVehicle.model}"
    holder.ratingBarRecentVehicle.rating = recentVehicle.averageRating

    // The listener is set again on every bind, so a recycled card reports the vehicle it now shows
    // rather than the one it was first bound to.
    holder.itemView.setOnClickListener {
      clickListener(recentVehicle)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentVehiclesViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.card_view_recent_vehicles, parent, false)
    return RecentVehiclesViewHolder(view)
  }

  override fun getItemCount() = recentVehicles.size

  class RecentVehiclesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * findViewById runs once per holder, so binding does not search the hierarchy again.
     */
    val imageViewRecentVehicle: ImageView = view.findViewById(R.id.imageViewRecentVehicle)
    val textViewRecentVehicleMakeModelYear: TextView =
      view.findViewById(R.id.textViewRecentVehicleMakeModelYear)
    val ratingBarRecentVehicle: RatingBar = view.findViewById(R.id.ratingBarRecentVehicle)
  }

}
