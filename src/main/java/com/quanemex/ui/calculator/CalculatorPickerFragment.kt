/*
 * Shows a dialog where the user picks one calculator setting from a single NumberPicker: credit
 * score tier, lease term, loan term or annual mileage. onViewCreated reads calcData and pickerType
 * from the navigation arguments. The matching init method then sets the picker range, its labels
 * and valuesList, and finally the starting position taken from calcData. When the button is
 * pressed, the chosen index is written back into the matching calcData field. The whole holder is
 * then saved as JSON to appPreferences and handed back to the calculator screen. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.quanemex.R
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.dagger.Dagger
import com.quanemex.databinding.FragmentCalculatorPickerBinding
import com.quanemex.ui.preference.AppPreferences
import com.google.gson.Gson

class CalculatorPickerFragment : DialogFragment() {

  /**
   * Set once in init through Dagger.get when the fragment is constructed, so it is available
   * before any lifecycle callback runs.
   */
  private val appPreferences: AppPreferences
  private val gson = Gson()
  private var _binding: FragmentCalculatorPickerBinding? = null
  /**
   * The !! throws a NullPointerException if this is read before onCreateView or after
   * onDestroyView.
   */
  private val binding get() = _binding!!
  /**
   * Both lateinit fields are assigned at the start of onViewCreated. Every init method and the
   * click handler read them, so they must run after that point.
   */
  private lateinit var calcData: CalculatorDataHolder
  private lateinit var pickerType: CalcPickerType

  /**
   * For lease, loan and mileage, the selected label is parsed with toInt to produce the saved
   * value, so those labels must stay purely numeric.
   */
  private var valuesList: Array<String> = emptyArray()

  init {
    appPreferences = Dagger.get(AppPreferences::class.java)
  }

  /**
   * These labels are text ranges that cannot be parsed, so the click handler maps the index to a
   * fixed score instead. For example, index 1 "Fair 640 - 699" saves 675.
   */
  private fun initCreditScorePicker() = with(binding) {
    numberPickerCalculator.minValue = 0
    numberPickerCalculator.maxValue = 3
    valuesList = arrayOf("Poor 639 or less", "Fair 640 - 699", "Good 700 - 749", "Excellent 750 - 850")
    // NumberPicker requires at least maxValue - minValue + 1 labels, which is 4 here. For that
    // reason the range is set before the labels.
    numberPickerCalculator.displayedValues = valuesList
    initPickerPosition()
  }

  private fun initLeaseTermPicker() = with(binding) {
    numberPickerCalculator.minValue = 0
    numberPickerCalculator.maxValue = 3
    valuesList = arrayOf("24", "36", "39", "48")
    numberPickerCalculator.displayedValues = valuesList
    initPickerPosition()
  }

  private fun initLoanTermPicker() = with(binding) {
    numberPickerCalculator.minValue = 0
    numberPickerCalculator.maxValue = 4
    valuesList = arrayOf("36", "48", "60", "72", "84")
    numberPickerCalculator.displayedValues = valuesList
    initPickerPosition()
  }

  private fun initMileagePicker() = with(binding) {
    numberPickerCalculator.minValue = 0
    numberPickerCalculator.maxValue = 2
    valuesList = arrayOf("10000", "12000", "15000")
    numberPickerCalculator.displayedValues = valuesList
    initPickerPosition()
  }

  // An unset value selects the first entry; an unknown value keeps the picker's current position.
  private fun initPickerPosition() = with(binding) {
    when (pickerType) {
      CalcPickerType.CREDIT_SCORE -> {
        when (calcData.creditScore) {
          // These scores are exactly the ones the click handler writes. A saved 725 therefore
          // reopens on index 2, "Good 700 - 749".
          625 -> numberPickerCalculator.value = 0
          675 -> numberPickerCalculator.value = 1
          725 -> numberPickerCalculator.value = 2
          800 -> numberPickerCalculator.value = 3
          null -> numberPickerCalculator.value = 0
        }
      }
      CalcPickerType.MILEAGE -> {
        when (calcData.annualMileage) {
          10000 -> numberPickerCalculator.value = 0
          12000 -> numberPickerCalculator.value = 1
          15000 -> numberPickerCalculator.value = 2
          null -> numberPickerCalculator.value = 0
        }
      }
      CalcPickerType.TERM_LEASE -> {
        when (calcData.termLease) {
          24 -> numberPickerCalculator.value = 0
          36 -> numberPickerCalculator.value = 1
          39 -> numberPickerCalculator.value = 2
          48 -> numberPickerCalculator.value = 3
          null -> numberPickerCalculator.value = 0
        }
      }
      CalcPickerType.TERM_LOAN -> {
        when (calcData.termLoan) {
          36 -> numberPickerCalculator.value = 0
          48 -> numberPickerCalculator.value = 1
          60 -> numberPickerCalculator.value = 2
          72 -> numberPickerCalculator.value = 3
          84 -> numberPickerCalculator.value = 4
          null -> numberPickerCalculator.value = 0
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the dialog framework attaches the returned root view itself.
    _binding = FragmentCalculatorPickerBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding means the fragment holds no reference to the destroyed view.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // navArgs lazily reads this fragment's arguments bundle. Missing required arguments fail here.
    val args: CalculatorPickerFragmentArgs by navArgs()
    calcData = args.calcData
    pickerType = args.pickerType
    // Each branch sets the range and labels and then calls initPickerPosition, which is why
    // pickerType must already be assigned.
    when (pickerType) {
      CalcPickerType.CREDIT_SCORE -> initCreditScorePicker()
      CalcPickerType.TERM_LEASE -> initLeaseTermPicker()
      CalcPickerType.TERM_LOAN -> initLoanTermPicker()
      CalcPickerType.MILEAGE -> initMileagePicker()
    }
    binding.buttonCalculatorPicker.setOnClickListener {
      when (pickerType) {
        CalcPickerType.CREDIT_SCORE -> {
          when (binding.numberPickerCalculator.value) {
            0 -> calcData.creditScore = 625
            1 -> calcData.creditScore = 675
            2 -> calcData.creditScore = 725
            else -> calcData.creditScore = 800

          }
        }
        CalcPickerType.TERM_LEASE -> {
          // Example: index 2 selects "39", so termLease becomes 39.
          calcData.termLease = valuesList[binding.numberPickerCalculator.value].toInt()
        }
        CalcPickerType.TERM_LOAN -> {
          calcData.termLoan = valuesList[binding.numberPickerCalculator.value].toInt()
        }
        CalcPickerType.MILEAGE -> {
          calcData.annualMileage = valuesList[binding.numberPickerCalculator.value].toInt()
        }
      }
      // The entire holder is saved, not only the field that changed, so earlier choices are
      // persisted too.
      appPreferences.prefCalculator = this.gson.toJson(calcData)
      // The same calcData instance, now updated, becomes the argument for the calculator screen.
      val direction = CalculatorPickerFragmentDirections.actionCalculatorPickerFragmentToCalculatorFragment(
        calcData
      )
      // Navigate only while this picker is still the current destination.
      findNavController().takeIf { s -> s.currentDestination?.id == R.id.calculatorPickerFragment }?.navigate(direction)
    }
  }

  /**
   * Selects which single calcData field the dialog edits: termLoan, termLease, annualMileage or
   * creditScore.
   */
  enum class CalcPickerType {
    TERM_LOAN,
    TERM_LEASE,
    MILEAGE,
    CREDIT_SCORE
  }
}
