/*
 * Shows recent searches as cards in a RecyclerView, one card per RecentSearchViewModel, read
 * straight from the list passed in. The holder caches the card's views, and onBindViewHolder fills
 * the title, location and an optional filter line. It then picks an image and sends taps on the
 * card to the given click listener.
 */
package com.quanemex.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.util.BodyTypeIconMapping
import com.quanemex.util.ImageHelper
import com.quanemex.util.Utils
import java.util.ArrayList
import java.util.Locale

class ShopHomeRecentSearchAdapter(val recentSearches: ArrayList<RecentSearchViewModel>,
                                  val bodyTypeIconMapping: BodyTypeIconMapping,
                                  val clickListener: (RecentSearchViewModel) -> Unit)
    : RecyclerView.Adapter<ShopHomeRecentSearchAdapter.RecentSearchViewHolder>() {

    /**
     * Looks up each view once per inflated card, so rebinding a recycled card does no repeated
     * findViewById calls.
     */
    class RecentSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewRecentSearch: ImageView = itemView.findViewById(R.id.imageViewRecentSearch)
        val textViewRecentSearchMakeModel: TextView = itemView.findViewById(R.id.textViewRecentSearchMakeModel)
        val textViewRecentSearchZip: TextView = itemView.findViewById(R.id.textViewRecentSearchZip)
        val textViewRecentSearchFilters: TextView = itemView.findViewById(R.id.textViewRecentSearchFilters)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.card_view_recent_searches, parent, false)

        return RecentSearchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return recentSearches.size
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val recentSearch = recentSearches[position]

        holder.textViewRecentSearchMakeModel.text = recentSearch.title
        holder.textViewRecentSearchZip.text = recentSearch.locationText
        val filterText = recentSearch.filterText
        // A null or empty filter text hides the row with GONE so the card closes the gap; the else
        // branch sets VISIBLE again because a recycled holder may still be hidden.
        if (filterText == null || filterText.isEmpty()) {
            holder.textViewRecentSearchFilters.visibility = View.GONE
        } else {
            holder.textViewRecentSearchFilters.visibility = View.VISIBLE
            holder.textViewRecentSearchFilters.text = filterText
        }

        // Image choice runs in order: stock photo when make and model are known, else an icon for
        // the first body type, else the placeholder.
        if (recentSearch.hasMakeModel) {
            holder.imageViewRecentSearch.scaleType = ImageView.ScaleType.CENTER_CROP


            val photoPath: String

            // A year above zero adds a year folder, so year 2018 gives
            // /stockphotos/<make>/<model>/2018/default-300x200.jpg, while year 0 leaves that
            // folder out.
            if (recentSearch.year > 0) {
                photoPath = "/stockphotos/${Utils.toNiceName(recentSearch.make)}/" +
                        "${Utils.toNiceName(recentSearch.model)}/${recentSearch.year}/default-300x200.jpg"
            } else {
                photoPath = "/stockphotos/${Utils.toNiceName(recentSearch.make)}/" +
                        "${Utils.toNiceName(recentSearch.model)}/default-300x200.jpg"
            }

            ImageHelper.load(photoPath, holder.imageViewRecentSearch)
        } else if (recentSearch.firstBodyType.toLowerCase(Locale.ROOT).isNotEmpty()) {
            // Lowercases with Locale.ROOT, so the key sent to the mapping does not change with the
            // device language.
            holder.imageViewRecentSearch.setImageDrawable(
                    bodyTypeIconMapping.getDrawableForBodyType(
                            recentSearch.firstBodyType.toLowerCase(Locale.ROOT)))
        } else {
            holder.imageViewRecentSearch.setImageDrawable(
                    bodyTypeIconMapping.getPlaceHolderImage())
        }

        // Set on every bind, so a recycled card's listener is replaced and reports the item now
        // shown.
        holder.itemView.setOnClickListener { clickListener.invoke(recentSearch) }
    }

}
