/*
 * Shows body-type strings in a RecyclerView, each with a capitalised label and an icon when the
 * mapping provides one. A tap is reported to clickListener as a single-entry map from facet type
 * to the tapped string. The facet type is found by searching typesMap for a list that contains
 * that string, so every displayed string is expected to appear in some list of typesMap.
 */
package com.quanemex.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.util.BodyTypeIconMapping
import java.util.Locale

class BodyTypePickerAdapter(
    val bodyTypes: List<String>,
    val bodyTypeIconMapping: BodyTypeIconMapping,
    val context: Context,
    val typesMap: Map<InventorySearch.InventoryFacetType, List<String>>,
    val clickListener: (Map<InventorySearch.InventoryFacetType, String>) -> Unit
) :
    RecyclerView.Adapter<BodyTypePickerAdapter.BodyTypePickerViewHolder>() {

    class BodyTypePickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textViewBodyType: TextView = view.findViewById(R.id.textViewBodyTypePickerListItem)
        val imageViewBodyType: ImageView = view.findViewById(R.id.imageViewBodyTypePickerListItem)
    }

    override fun onBindViewHolder(holder: BodyTypePickerViewHolder, position: Int) {
        val bodyType = bodyTypes[position]
        // Only the first character is title-cased, using the default locale: "suv" shows as "Suv",
        // "SUV" is unchanged, and an empty string passes through.
        holder.textViewBodyType.text = if (bodyType.isNotEmpty()) {
            //Check if capitalized, and capitalize if needed
            (if (bodyType[0].isLowerCase()) bodyType[0].titlecase(Locale.getDefault()) else bodyType[0])
                .toString() + bodyType.substring(1)
        } else {
            bodyType
        }
        // The icon is looked up by the root-locale lowercase name, so "Luxury" is looked up as
        // "luxury". When no id comes back, the recycled view keeps whatever drawable it already
        // shows.
        bodyTypeIconMapping.getLogoIdForBodyType(bodyType.lowercase(Locale.ROOT))?.let {
            holder.imageViewBodyType.setImageDrawable(context.getDrawable(it))
        }

        holder.itemView.setOnClickListener {
            val map = mutableMapOf<InventorySearch.InventoryFacetType, List<String>>()
            // A string listed under several facet types matches each of them, and keys.first()
            // then reports the first match in typesMap's iteration order.
            typesMap.forEach { entry -> if (entry.value.contains(bodyType)) map[entry.key] = entry.value }
            clickListener(mapOf(map.keys.first() to bodyType))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BodyTypePickerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_body_type, parent, false)

        return BodyTypePickerViewHolder(view)
    }

    override fun getItemCount() = bodyTypes.size
}
