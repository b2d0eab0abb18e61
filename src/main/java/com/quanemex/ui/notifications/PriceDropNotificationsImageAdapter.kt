/*
 * Shows a list of image strings in a RecyclerView, one ImageView cell per string, and hands each
 * string to ImageHelper.load on bind. PriceDropNotificationsAdapter creates one for each
 * notification row that has images.
 */
package com.quanemex.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.util.ImageHelper

/**
 * The item count follows imageList.size, but reassigning imageList does not notify the
 * RecyclerView.
 */
class PriceDropNotificationsImageAdapter(
    var imageList: List<String>
): RecyclerView.Adapter<PriceDropNotificationsImageAdapter.PriceDropNotificationsImageViewHolder>() {

    override fun onBindViewHolder(holder: PriceDropNotificationsImageViewHolder, position: Int) {
        val image = imageList[position]

        // Loading runs on every bind, so a recycled cell is given the image for its new position.
        ImageHelper.load(image, holder.imageViewPriceDropCell)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceDropNotificationsImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.price_drop_image_cell, parent, false)
        return PriceDropNotificationsImageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    class PriceDropNotificationsImageViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageViewPriceDropCell: ImageView = view.findViewById(R.id.imageViewPriceDropCell)
    }
}
