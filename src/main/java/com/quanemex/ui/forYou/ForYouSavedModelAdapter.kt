/*
 * Shows saved models as cards in a RecyclerView. onCreateViewHolder inflates the card layout, and
 * SavedModelViewHolder looks up its three views once. onBindViewHolder fills them from the list
 * entry at that position and forwards taps to clickListener. The list is kept by reference, so
 * changes to it show only when the adapter is told to redraw.
 */
package com.quanemex.ui.forYou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.viewmodels.SavedModelViewModel
import com.quanemex.util.ImageHelper
import com.quanemex.util.Utils
import java.util.ArrayList

class ForYouSavedModelAdapter(
    val savedModels: ArrayList<SavedModelViewModel>,
    val clickListener: (SavedModelViewModel) -> Unit
) :
    RecyclerView.Adapter<ForYouSavedModelAdapter.SavedModelViewHolder>() {
    override fun onBindViewHolder(holder: SavedModelViewHolder, position: Int) {
        val current = savedModels[position]

        val make = current.make
        val model = current.model
        val year = current.year
        val subModelId = current.subModel

        // A stock photo path needs make, model and subModel, while year is optional. For example,
        // make A, model B, year 2020 and subModel C give
        // /stockphotos/<A>/<B>/2020/<C>/default-600x400.jpg, each part passed through
        // Utils.toNiceName. Without a year, the subModel segment is dropped too.
        if (make != null && model != null && subModelId != null) {
            val imageUrl = if (year != null) {
                """/stockphotos/${Utils.toNiceName(make)}/${Utils.toNiceName(model)}/${year}/${Utils.toNiceName(subModelId)}/default-600x400.jpg"""
            } else {
                """/stockphotos/${Utils.toNiceName(make)}/${Utils.toNiceName(model)}/default-600x400.jpg"""
            }

            ImageHelper.load(imageUrl, holder.imageViewFavoriteModels)
        } else {
            // The placeholder is set explicitly so a reused holder does not keep the previous
            // row's image.
            holder.imageViewFavoriteModels.setImageResource(R.drawable.placeholder)
        }

        holder.textViewFavoriteModelsMMY.text = current.makeModelYearDisplayText
        holder.textViewFavoriteModelsSubmodel.text = current.subModelDisplayText
        // The listener is replaced on every bind, so a recycled card reports the item now shown.
        holder.itemView.setOnClickListener {
            clickListener(current)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedModelViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.card_view_favorite_models, parent, false)
        return SavedModelViewHolder(view)
    }

    override fun getItemCount() = savedModels.size


    class SavedModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageViewFavoriteModels: ImageView = view.findViewById<ImageView>(R.id.imageViewFavoriteModels)
        val textViewFavoriteModelsMMY: TextView = view.findViewById<TextView>(R.id.textViewFavoriteModelsMMY)
        val textViewFavoriteModelsSubmodel: TextView =
            view.findViewById<TextView>(R.id.textViewFavoriteModelsSubmodel)
    }
}
