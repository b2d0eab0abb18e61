/*
 * An adapter for the checkable rows inside one filter category, each showing its title with a
 * count and a check state taken from isChecked. Color facet rows also show a color chip, tinted
 * from an RGB value parsed from the title or, failing that, from a generic name mapping. For those
 * rows the shown text uses the color name parsed from the title. containsColor lets callers test
 * whether any row's parsed color name matches a given name.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.QuanemexUtils
import com.quanemex.util.GenericColorRGBMapping
import com.quanemex.util.MutableListAdapter
import com.quanemex.util.UiUtils

/**
 * Adapter to display the items to filter within a category.
 *
 * @see FilterItem
 *
 */
class SearchResultsFilterDetailAdapter(var list: List<FilterItem>) : MutableListAdapter<FilterItem>(list) {

    /**
     * Adds the number of items available for that item to the display text.
     */
    private fun getCountedText(displayText: String, count: Int):String {
       // A count of -1 means no count is shown: "Red" with 5 gives "Red (5)" and "Red" with -1
       // gives "Red", while 0 still shows "(0)".
       return if (count != -1) "$displayText ($count)" else displayText
    }

    /**
     * Checks if a list contains a color
     */
    fun containsColor(colorName: String): Boolean {
        // A linear scan over the current rows using an exact equals on each parsed name, returning
        // at the first match.
        for (item:FilterItem in this.objects) {
            if (QuanemexFormattingUtils.getNameFromV5ColorString(item.title).equals(colorName)) {
                return true
            }
        }
        return false
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getObject(position)

        // Views are recycled, so the text, check state and chip visibility are set on every call.
        // The else branch that hides the chip keeps a recycled color row from showing a stale
        // chip.
        val view = UiUtils.inflateUsingConvertView<View>(parent, convertView, R.layout.item_srp_filter_checkable)
        val checkedTextViewRow = view.findViewById<CheckedTextView>(R.id.checkedTextView)
        val srpColorChip = view.findViewById<View>(R.id.srpColorChip)
        checkedTextViewRow.text = getCountedText(item.title, item.count)
        checkedTextViewRow.isChecked = item.isChecked
        // Show the color chip if this is a color
        if(item.itemType == InventorySearch.InventoryFacetType.INTERIOR_COLOR
            || item.itemType == InventorySearch.InventoryFacetType.EXTERIOR_COLOR
            || item.itemType == InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC
            || item.itemType == InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC) {
            srpColorChip.visibility = View.VISIBLE
            // The parsed RGB from the title is used when present, otherwise the generic mapping by
            // title.
            if (QuanemexFormattingUtils.getRGBFromV5ColorString(item.title) == null) {
                QuanemexUtils.initColorTile(view.findViewById(R.id.srpColorChip), GenericColorRGBMapping.getColorRGB(item.title))
            }
            else {
                QuanemexUtils.initColorTile(view.findViewById(R.id.srpColorChip), QuanemexFormattingUtils.getRGBFromV5ColorString(item.title))
            }
            // This replaces the text set above with the parsed color name, keeping the same count
            // suffix.
            val colorName = QuanemexFormattingUtils.getNameFromV5ColorString(item.title)
            checkedTextViewRow.text = getCountedText(colorName, item.count)
        } else {
            srpColorChip.visibility = View.GONE
        }

        return view
    }
}
