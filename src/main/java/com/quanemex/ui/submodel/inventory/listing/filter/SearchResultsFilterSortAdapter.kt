/*
 * Fills a list of checkable rows, one per FilterItem, showing each item's title with an optional
 * count and its checked state.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.quanemex.R
import com.quanemex.util.MutableListAdapter
import com.quanemex.util.UiUtils

class SearchResultsFilterSortAdapter(var list: MutableList<FilterItem>)
    : MutableListAdapter<FilterItem>(list) {

    /**
     * A count of -1 hides the count. For example ("Newest", -1) gives "Newest", and ("Newest", 12)
     * gives "Newest (12)".
     */
    private fun getCountedText(title: String, count: Int): String {
        return when(count) {
            -1 -> title
            else -> "$title ($count)"
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = this.getObject(position)
        // Reuses convertView where given, so every field that is set below has to be set on each
        // call.
        val view = UiUtils.inflateUsingConvertView<View>(
            parent,
            convertView,
            R.layout.item_srp_sortby_checkable
        )
        val title = view.findViewById<CheckedTextView>(R.id.checkedTextView)
        title.text = getCountedText(item.title, item.count)
        title.isChecked = item.isChecked
        return view
    }
}
