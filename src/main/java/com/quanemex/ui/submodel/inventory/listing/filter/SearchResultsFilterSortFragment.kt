/*
 * Lets the user pick one sort order for an inventory search and returns to the filter screen with
 * the updated search. onViewCreated reads the search and aggregations from the navigation
 * arguments, builds one row per SortOrder and checks the current one. Row taps move that single
 * check, and the save button writes the chosen order into the search and navigates back with both
 * values. checkedItem always refers to the one checked row, so onClick relies on onViewCreated
 * having run first.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.databinding.FragmentSearchResultsFilterSortBinding

class SearchResultsFilterSortFragment : Fragment(), View.OnClickListener {
    private var _binding: FragmentSearchResultsFilterSortBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var currentSearch: InventorySearch
    private lateinit var aggregations: InventoryV5Aggregations
    private lateinit var sortListAdapter: SearchResultsFilterSortAdapter
    private lateinit var checkedItem: FilterItem


    override fun onClick(selectedView: View?) {
        when (selectedView?.id) {
            R.id.buttonSaveSrpFilterSort -> {
                // Titles come from displayName, so this maps the checked row back to its order. If
                // two orders share a display name, the first of them wins.
                currentSearch.sortOrder = InventorySearch.SortOrder.values().firstOrNull {
                    checkedItem.title == it.displayName
                }
                val directions = SearchResultsFilterSortFragmentDirections
                    .actionSearchResultsFilterSortFragmentToSearchResultsFilterFragment(
                        currentSearch,
                        aggregations
                    )
                // Only navigate while this fragment is still the current destination
                val controller = findNavController()
                // A second quick tap after navigation has begun would otherwise run the action
                // from a different destination.
                if (controller.currentDestination?.id == R.id.searchResultsFilterSortFragment) {
                    controller.navigate(directions)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchResultsFilterSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment itself can stay on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: SearchResultsFilterSortFragmentArgs by navArgs()

        currentSearch = args.search
        aggregations = args.aggregations

        sortListAdapter =
            SearchResultsFilterSortAdapter(mutableListOf())
        InventorySearch.SortOrder.values().forEach { sortOrder ->
            val item = FilterItem(sortOrder.displayName, null, -1, false)
            if (sortOrder == currentSearch.sortOrder)
                item.isChecked = true
            sortListAdapter.addObject(item)
        }
        // The `!!` throws if no order matched currentSearch.sortOrder, for example when it is
        // null, so this screen needs a search whose sort order is set.
        checkedItem = sortListAdapter.objects.firstOrNull { filter ->
            filter.isChecked
        }!!

        binding.buttonSaveSrpFilterSort.setOnClickListener(this)
        binding.listViewSrpFilterSort.adapter = sortListAdapter

        binding.listViewSrpFilterSort.setOnItemClickListener { _, _, position, _ ->
            val currentItem = sortListAdapter.getObject(position)
            // The old row is unchecked before the new one is checked, which keeps exactly one row
            // checked. Tapping the row that is already checked leaves it checked.
            checkedItem.isChecked = false
            currentItem.isChecked = true
            checkedItem = currentItem
            // Rows are changed in place, so the list has to be told to redraw.
            sortListAdapter.notifyDataSetChanged()
        }
    }
}
