/*
 * Shows favorite inventory vehicles as cards in a RecyclerView, one row per
 * InventoryItemViewModel. onCreateViewHolder inflates card_view_favorite_inventory, and
 * FavoriteInventoryViewHolder looks up its child views once. onBindViewHolder then fills those
 * views from the item at the position: photo, exterior and interior color tiles, text, rating, and
 * a click handler that passes the item to clickListener. The adapter reads inventoryItemList
 * directly, so edits to that list appear only after the adapter is notified.
 */
package com.quanemex.ui.forYou

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.viewmodels.InventoryItemViewModel
import com.quanemex.util.ImageHelper

class ForYouFavoriteInventoryAdapter(
    val inventoryItemList: ArrayList<InventoryItemViewModel>,
    val clickListener: ((InventoryItemViewModel) -> Unit)
) : RecyclerView.Adapter<ForYouFavoriteInventoryAdapter.FavoriteInventoryViewHolder>() {

    /**
     * position runs from 0 to one less than getItemCount(), so indexing the list here stays in
     * range.
     */
    override fun onBindViewHolder(holder: FavoriteInventoryViewHolder, position: Int) {
        val model = inventoryItemList[position]

        // A null or empty photo URL skips the ImageHelper call altogether.
        if (!model.getPhotoUrl().isNullOrEmpty()) {
            ImageHelper.load(model.getPhotoUrl(), holder.imageViewForYouFavoriteInventory)
        }

        // A null color hides the tile, so a recycled row does not show another vehicle's color.
        // toInt() produces the int that changeBackgroundColor applies.
        model.exteriorColor?.let {
            changeBackgroundColor(holder.colorTileFavoriteInventoryExterior, it.toInt())
        }
        // INVISIBLE rather than GONE keeps the tile's space in the layout, so neighboring views do
        // not shift when a color is missing.
        holder.colorTileFavoriteInventoryExterior.visibility = if (model.exteriorColor == null) View.INVISIBLE else View.VISIBLE

        model.interiorColor?.let {
            changeBackgroundColor(holder.colorTileFavoriteInventoryInterior, it.toInt())
        }
        holder.colorTileFavoriteInventoryInterior.visibility = if (model.interiorColor == null) View.INVISIBLE else View.VISIBLE

        holder.textViewFavoriteInventoryMMY.text = model.getYearMakeModelDisplayText()
        holder.textViewFavoriteInventoryTrim.text = model.getTrimDisplayText()
        holder.textViewFavoriteInventoryPrice.text = model.getPriceDisplayText()
        holder.ratingBarFavoriteInventory.rating = model.getRating()

        // Each bind sets a new listener that captures this row's model. This replaces the listener
        // left from an earlier binding of a recycled view.
        holder.itemView.setOnClickListener { clickListener(model) }
    }

    /**
     * Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds are recolored. Any other
     * background type is left as it is. color is a packed color int.
     */
    private fun changeBackgroundColor(view: View, color: Int) {
        // mutate() gives this view's drawable its own state, so recoloring one tile does not
        // change other views that share the same drawable resource. A null background matches no
        // branch, and nothing happens.
        when (val backgroundDrawable = view.background?.mutate()) {
            is ShapeDrawable -> {
                // A ShapeDrawable draws with its Paint, so the color is set there.
                backgroundDrawable.paint.color = color
            }
            is GradientDrawable -> {
                backgroundDrawable.setColor(color)
            }
            is ColorDrawable -> {
                backgroundDrawable.color = color
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FavoriteInventoryViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.card_view_favorite_inventory,
            parent,
            false
        )

        return FavoriteInventoryViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return inventoryItemList.size
    }

    /**
     * The findViewById lookups run once per holder when it is created. Every later bind of that
     * holder reuses the cached views.
     */
    class FavoriteInventoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageViewForYouFavoriteInventory: ImageView =
            view.findViewById(R.id.imageViewForYouFavoriteInventory)
        val colorTileFavoriteInventoryExterior: View =
            view.findViewById(R.id.colorTileFavoriteInventoryExterior)
        val colorTileFavoriteInventoryInterior: View =
            view.findViewById(R.id.colorTileFavoriteInventoryInterior)
        val textViewFavoriteInventoryMMY: TextView =
            view.findViewById(R.id.textViewFavoriteInventoryMMY)
        val textViewFavoriteInventoryTrim: TextView =
            view.findViewById(R.id.textViewFavoriteInventoryTrim)
        val textViewFavoriteInventoryPrice: TextView =
            view.findViewById(R.id.textViewFavoriteInventoryPrice)
        val ratingBarFavoriteInventory: RatingBar =
            view.findViewById(R.id.ratingBarFavoriteInventory)
    }
}
