/*
 * Shows a list of makes, each row with the make's name and a logo, and reports row taps through a
 * callback. Views come from the list_item_make layout and are looked up once per ViewHolder.
 */
package com.quanemex.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.model.Make
import com.quanemex.util.MakeIconMapping

class MakesAdapter(val makes: ArrayList<Make>,
                   val makeIconMapping: MakeIconMapping,
                   val clickListener: (Make) -> Unit) :
        RecyclerView.Adapter<MakesAdapter.ViewHolder>() {

    /**
     * The listener is reset on every bind so that a recycled row reports the make it currently
     * shows.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val make = makes[position]
        val makeName = make.name
        viewHolder.makeNameTextView.text = makeName
        // Logos are looked up by the lowercased name; lowercase() without a locale argument is
        // locale-independent.
        val logo = makeIconMapping.getLogoForMake(make.name.lowercase())
        viewHolder.makeLogoImageView.setImageDrawable(logo)
        viewHolder.itemView.setOnClickListener {
            clickListener(make)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_make,
                viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * The count reads the shared list live, so callers that change makes must notify the adapter
     * themselves.
     */
    override fun getItemCount() = makes.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeNameTextView: TextView = view.findViewById(R.id.make_picker_make_text_view)
        val makeLogoImageView: ImageView = view.findViewById(R.id.make_picker_make_image_view)
    }
}
