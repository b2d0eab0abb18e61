/*
 * Shows saved searches as cards in a RecyclerView. Each card's image comes from the search's
 * stored imageUrl, from a stock photo built from the query's make, model and latest year, or from
 * a body-type placeholder. Because holders are reused, onBindViewHolder restores the image view's
 * original scale type before choosing. Taps go to clickListener with the bound search.
 */
package com.quanemex.ui.forYou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.ui.saved.viewmodels.SavedSearchViewModel
import com.quanemex.util.BodyTypeIconMapping
import com.quanemex.util.ImageHelper
import com.quanemex.util.Utils
import java.util.ArrayList

class ForYouSavedSearchAdapter(
    val savedSearches: ArrayList<SavedSearchViewModel>,
    val bodyTypeIconMapping: BodyTypeIconMapping,
    val clickListener: (SavedSearchViewModel) -> Unit
) : RecyclerView.Adapter<ForYouSavedSearchAdapter.SavedSearchViewHolder>() {
    override fun onBindViewHolder(holder: SavedSearchViewHolder, position: Int) {
        val current = savedSearches[position]
        val query = current.searchQuery
        // The placeholder branch switches to CENTER_INSIDE, so the layout's own scale type is
        // restored first, or a reused card would keep the placeholder scaling.
        holder.imageViewForYouSavedSearch.scaleType = holder.defaultScaleType

        // A non-empty stored imageUrl always wins. A stock photo is built only when it is empty
        // and a query exists. When the query is null, the else branch loads imageUrl as it is.
        if (current.imageUrl.isEmpty() && query != null) {
            if (query.model != null) {
                val year = current.latestYear
                // With latestYear 2021, the path is
                // /stockphotos/<make>/<model>/2021/default-600x400.jpg. There is never a submodel
                // segment, unlike in the saved-model adapter.
                val imageUrl = if (year.isNotEmpty()) {
                    """/stockphotos/${Utils.toNiceName(query.make)}/${Utils.toNiceName(query.model)}/${year}/default-600x400.jpg"""
                } else {
                    """/stockphotos/${Utils.toNiceName(query.make)}/${Utils.toNiceName(query.model)}/default-600x400.jpg"""
                }
                ImageHelper.load(imageUrl, holder.imageViewForYouSavedSearch)
            } else {
                // Without a model there is no stock photo, so the body-type placeholder is shown
                // scaled to fit inside the view.
                holder.imageViewForYouSavedSearch.scaleType = ImageView.ScaleType.CENTER_INSIDE
                holder.imageViewForYouSavedSearch.setImageDrawable(bodyTypeIconMapping.getPlaceHolderImage())
            }
        } else {
            ImageHelper.load(current.imageUrl, holder.imageViewForYouSavedSearch)
        }
        holder.textViewSavedSearchModelYear.text = current.searchTitle
        holder.textViewSavedSearchFilters.text = current.selectedFilters
        // The listener is set on every bind, so a recycled card reports its current search.
        holder.itemView.setOnClickListener {
            clickListener(current)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedSearchViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.card_view_saved_searches, parent, false)
        return SavedSearchViewHolder(view)
    }

    override fun getItemCount() = savedSearches.size


    class SavedSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageViewForYouSavedSearch: ImageView =
            view.findViewById<ImageView>(R.id.imageViewForYouSavedSearch)
        /**
         * The scale type is captured once from the inflated layout, before any bind can change it,
         * and is used as the value to restore.
         */
        val defaultScaleType: ImageView.ScaleType = imageViewForYouSavedSearch.scaleType
        val textViewSavedSearchModelYear: TextView =
            view.findViewById(R.id.textViewSavedSearchModelYear)
        val textViewSavedSearchFilters: TextView = view.findViewById(R.id.textViewSavedSearchFilters)
    }
}
