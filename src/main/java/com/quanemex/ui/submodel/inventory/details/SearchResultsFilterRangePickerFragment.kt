/*
 * Shows a dialog with two number pickers for choosing a minimum and maximum price or mileage. It
 * writes the chosen pair into the search passed in as a navigation argument, then navigates back
 * to the filter screen with it. onViewCreated reads the arguments, and one of the two init
 * functions builds the label arrays, attaches the scroll listeners and moves the pickers to the
 * incoming values. Both init functions lay out labels so that the same picker value shows the same
 * amount on both pickers, which lets the listeners and validateRange compare raw picker values.
 * The set button maps picker values back to labels and parses them as integers.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.quanemex.R
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.databinding.FragmentSrpFilterRangePickerBinding

class SearchResultsFilterRangePickerFragment : DialogFragment() {

    private var _binding: FragmentSrpFilterRangePickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws once _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Labels shown by each picker, kept so the set button can map a picker value back to its
     * amount; min is indexed by the value directly, max by the value minus one.
     */
    private var maxValuesList = arrayOf<String?>()
    private var minValuesList = arrayOf<String?>()
    /**
     * Incoming range from the arguments, empty when none was passed, matched against the labels to
     * preset the pickers.
     */
    private lateinit var maxDisplayValue: String
    private lateinit var minDisplayValue: String
    private lateinit var currentSearch: InventorySearch
    private lateinit var aggregations: InventoryV5Aggregations
    private lateinit var rangeType: String

    private fun initMileagePicker() {
        initScrollListeners()

        binding.numberPickerMax.maxValue = 20
        binding.numberPickerMax.minValue = 1

        binding.numberPickerMin.maxValue = 20
        binding.numberPickerMin.minValue = 0

        // The max picker has 20 values (1..20), so the array has 20 labels: index i shows (1 + i)
        // * 5000, from 5000 to 100000, and a picker value v therefore shows v * 5000.
        val maxMileageList = Array<String?>(binding.numberPickerMax.maxValue) {
            ((binding.numberPickerMax.minValue + it) * 5000).toString()
        }
        binding.numberPickerMax.displayedValues = maxMileageList
        maxValuesList = maxMileageList

        // The min picker has 21 values (0..20): value v shows v * 5000, from 0 to 100000, matching
        // the max picker for the same value.
        val minMileageList = Array<String?>(binding.numberPickerMin.maxValue + 1) {
            (it * 5000).toString()
        }
        binding.numberPickerMin.displayedValues = minMileageList
        minValuesList = minMileageList

        initPickerPositions()
    }

    /**
     * Selects the label equal to each incoming value; when no label matches, the picker keeps its
     * current value.
     */
    private fun initPickerPositions() {
        if (minDisplayValue.isBlank()) {
            binding.numberPickerMin.value = 0
        } else {
            binding.numberPickerMin.displayedValues.forEachIndexed { index: Int, s: String ->
                if (s == minDisplayValue) binding.numberPickerMin.value = index
            }
        }

        if (maxDisplayValue.isBlank()) {
            binding.numberPickerMax.value = 0
        } else {
            binding.numberPickerMax.displayedValues.forEachIndexed { index: Int, s: String ->
                if (s == maxDisplayValue) binding.numberPickerMax.value = index + 1 //max picker values start at 1
            }
        }
    }

    private fun initPricePicker() {
        initScrollListeners()

        //Set max/min values for number pickers
        binding.numberPickerMax.maxValue = 44
        binding.numberPickerMax.minValue = 1

        binding.numberPickerMin.maxValue = 44
        binding.numberPickerMin.minValue = 0

        //Number picker label format logic
        val maxPriceList = arrayOfNulls<String>(binding.numberPickerMax.maxValue)
        // Labels step by 1000 up to index 29 ("30000"), then by 5000, so index 30 is "35000" and
        // index 43 is "100000".
        for (i in maxPriceList.indices) {

            if (i <= 29) {
                maxPriceList[i] = ((binding.numberPickerMax.minValue + i) * 1000).toString()
            } else {
                val addition = maxPriceList[i - 1]?.toInt()?.plus(5000)
                maxPriceList[i] = addition?.toString()
            }

        }
        binding.numberPickerMax.displayedValues = maxPriceList
        maxValuesList = maxPriceList

        val minPriceList = arrayOfNulls<String>(binding.numberPickerMin.maxValue + 1)
        // Same scale shifted by one: index 0 is "0", index 30 is "30000", index 31 is "35000" and
        // index 44 is "100000", so min value v and max value v show the same amount.
        for (i in minPriceList.indices) {

            if (i <= 30) {
                minPriceList[i] = (i * 1000).toString()
            } else {
                val addition = minPriceList[i - 1]?.toInt()?.plus(5000)
                minPriceList[i] = addition?.toString()
            }

        }

        binding.numberPickerMin.displayedValues = minPriceList
        minValuesList = minPriceList

        initPickerPositions()
    }

    /**
     * Range picker basic validation logic
     */
    private fun initScrollListeners() {
        // When the max picker settles, min is pulled down to max if it had passed it. Min's upper
        // bound is then set to max's value so min cannot be scrolled above it, and the bound
        // follows max up again when max grows.
        binding.numberPickerMax.setOnScrollListener { _, scrollState ->
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                if (binding.numberPickerMax.value < binding.numberPickerMin.value) {
                    binding.numberPickerMin.value = binding.numberPickerMax.value
                }
                binding.numberPickerMin.maxValue = binding.numberPickerMax.value
            }
        }
        // Min settling above max is pulled back to max and capped there.
        binding.numberPickerMin.setOnScrollListener { _, scrollState ->
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                if (binding.numberPickerMin.value > binding.numberPickerMax.value) {
                    binding.numberPickerMin.value = binding.numberPickerMax.value
                    binding.numberPickerMin.maxValue = binding.numberPickerMax.value
                }
            }
        }
    }

    /**
     * Comparing raw values is enough because both pickers show the same amount for the same value.
     */
    private fun validateRange() : Boolean {
        return (binding.numberPickerMax.value >= binding.numberPickerMin.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSrpFilterRangePickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //get safe args
        val safeArgs: SearchResultsFilterRangePickerFragmentArgs by navArgs()
        // currentSearch is changed in place by the set button and then passed on in the navigation
        // action.
        currentSearch = safeArgs.search
        aggregations = safeArgs.aggregations
        rangeType = safeArgs.rangeType
        minDisplayValue = safeArgs.minValue ?: ""
        maxDisplayValue = safeArgs.maxValue ?: ""

        // Any other range type builds neither picker, leaving both label lists empty.
        if (rangeType == "price") {
            initPricePicker()
        } else if (rangeType == "mileage") {
            initMileagePicker()
        }

        binding.buttonSetRange.setOnClickListener {

            if (validateRange()) {
                // Example for price: min value 31 gives minValuesList[31] = "35000", and max value
                // 44 gives maxValuesList[43] = "100000".
                val minDisplayValue =
                    minValuesList[binding.numberPickerMin.value]
                val maxDisplayValue =
                    if (binding.numberPickerMax.value > 0) {
                        maxValuesList[binding.numberPickerMax.value - 1]
                    } else {
                        //set max = first value
                        maxValuesList[0]
                    }

                // Labels are nullable because later entries come from parsing the previous one;
                // nothing is written or dismissed if either is null.
                if (maxDisplayValue != null && minDisplayValue != null) {
                    if (rangeType == "price") {
                        currentSearch.maxDisplayPrice = maxDisplayValue.toInt()
                        currentSearch.minDisplayPrice = minDisplayValue.toInt()
                        val action =
                            SearchResultsFilterRangePickerFragmentDirections
                                .actionSearchResultsFilterRangePickerFragmentToSearchResultsFilterFragment(
                                    currentSearch,
                                    aggregations
                                )
                        // Navigates only while this dialog is still the current destination, so a
                        // repeated tap after navigation has moved on does not navigate again from
                        // another destination.
                        findNavController().let { navController ->
                            if (navController.currentDestination?.id ==
                                R.id.searchResultsFilterRangePickerFragment
                            ) {
                                navController.navigate(action)
                            }
                        }
                    } else if (rangeType == "mileage") {
                        currentSearch.maxMileage = maxDisplayValue.toInt()
                        currentSearch.minMileage = minDisplayValue.toInt()
                        val action =
                            SearchResultsFilterRangePickerFragmentDirections
                                .actionSearchResultsFilterRangePickerFragmentToSearchResultsFilterFragment(
                                    currentSearch,
                                    aggregations
                                )
                        findNavController().let { navController ->
                            if (navController.currentDestination?.id ==
                                R.id.searchResultsFilterRangePickerFragment
                            ) {
                                navController.navigate(action)
                            }
                        }
                    }
                    // Closes the dialog after either range type has been written.
                    dismiss()
                }
            }
        }

        binding.buttonCancelRangePicker.setOnClickListener {
            // Cancel closes without touching the search.
            dismiss()
        }
    }
}
