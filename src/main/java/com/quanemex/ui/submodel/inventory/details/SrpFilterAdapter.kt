/*
 * Renders the search-results filter menu as a list with two row kinds. Section headers are items
 * with a null itemType, and expandable category rows are items whose facet type appears in
 * getItemViewType. getView chooses the row builder from that view type, and isEnabled makes
 * headers unclickable. Category rows read currentSearch each time they are bound, so after
 * reassigning it and refreshing the list they show the user's current selections.
 */
package com.quanemex.ui.submodel.inventory.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.ui.submodel.inventory.listing.filter.FilterItem
import com.quanemex.util.MutableListAdapter
import com.quanemex.util.UiUtils

class SrpFilterAdapter(list: MutableList<FilterItem>, currentSearch: InventorySearch) : MutableListAdapter<FilterItem>(list) {
    /**
     * Reassigning this property does not change the list that was handed to the superclass
     * constructor.
     */
    var list : List<FilterItem> = list
    var currentSearch : InventorySearch = currentSearch
    /**
     * View type ids must fall in 0 until getViewTypeCount(), which is why headers use 0 and
     * expanders use 1.
     */
    private val EXPANDER_TYPE = 1
    private var HEADER_TYPE = 0

    private fun getExpander(item: FilterItem, convertView: View?, parent: ViewGroup): View {
        // The adapter reuses convertView because ListView only passes back a recycled view of the
        // same view type.
        var v: View = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_srp_filter_expander)

        val title = v.findViewById<TextView>(R.id.textViewFilterCategory)
        val textViewNumAvailable = v.findViewById<TextView>(R.id.textViewNumAvailable)

        title.text = item.title
        // For example, an item with count 12 shows "12 available" when the user has nothing
        // selected in that category.
        var responseText = "${item.count} available"

        // This is null when the search has no user-selected facets, and the fallback text is kept
        // in that case.
        var selectedItems =
            currentSearch.userSelectedFacets?.filter { it.type == item.itemType }

        // For example, two selected trims replace the count with their display names joined by ",
        // ".
        if(selectedItems != null && !selectedItems!!.isEmpty()) {
            responseText = selectedItems?.map { it.getDisplayableName() }!!.joinToString (", ")
        }

        textViewNumAvailable.text = responseText

        return v
    }

    private fun getHeader(item: FilterItem, convertView: View?, parent: ViewGroup): View {
        var v: View = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_srp_filter_header)

        val title = v.findViewById<TextView>(R.id.textViewSrpFilterHeader)

        title.text = item.title

        return v
    }

    /**
     * Facet types not listed here return -1, and getView rejects that value.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getObject(position)
        return when(item.itemType){
            null -> HEADER_TYPE

            InventorySearch.InventoryFacetType.EXTERIOR_COLOR,
            InventorySearch.InventoryFacetType.EXTERIOR_COLOR_WITH_RGB,
            InventorySearch.InventoryFacetType.INTERIOR_COLOR,
            InventorySearch.InventoryFacetType.INTERIOR_COLOR_WITH_RGB,
            InventorySearch.InventoryFacetType.TRIM,
            InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE,
            InventorySearch.InventoryFacetType.OPTIONS,
            InventorySearch.InventoryFacetType.YEAR,
            InventorySearch.InventoryFacetType.BODYTYPE,
            InventorySearch.InventoryFacetType.ENGINE_TYPE,
            InventorySearch.InventoryFacetType.CYLINDER_COUNT,
            InventorySearch.InventoryFacetType.TRANSMISSION,
            InventorySearch.InventoryFacetType.DRIVE_TRAIN,
            InventorySearch.InventoryFacetType.FUEL_TYPE,

            InventorySearch.InventoryFacetType.PRODUCT_FEATURES,
            InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES,
            InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES,
            InventorySearch.InventoryFacetType.SAFETY_FEATURES,
            InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES,

            InventorySearch.InventoryFacetType.HISTORY_GENERAL -> EXPANDER_TYPE

            else -> -1
        }
    }

    /**
     * Any type other than header or expander throws, so adding a facet type requires extending
     * getItemViewType.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getObject(position)
        return when (getItemViewType(position)) {
            HEADER_TYPE -> {
                getHeader(item, convertView, parent)
            }
            EXPANDER_TYPE -> {
                getExpander(item, convertView, parent)
            }
            else -> throw IllegalArgumentException("Unknown type: " + getItemViewType(position))
        }
    }

    /**
     * This count must match the number of distinct non-negative types that getItemViewType
     * returns.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Headers are disabled so they cannot be selected or clicked; only category rows respond.
     */
    override fun isEnabled(position: Int): Boolean {
        return getItemViewType(position) != HEADER_TYPE
    }


}
