/*
 * Carries the two required navigation arguments of the calculator picker screen, a calculator data
 * holder and a picker type, and converts them to and from a Bundle or a SavedStateHandle under the
 * keys "calcData" and "pickerType". When writing, each value's container method is chosen at run
 * time: Parcelable is checked first, then Serializable, and UnsupportedOperationException is
 * thrown if neither applies. When reading, both keys must be present and non-null, otherwise
 * IllegalArgumentException is thrown. The same keys are used in both directions, so toBundle
 * output can be read by fromBundle and toSavedStateHandle output by fromSavedStateHandle.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.ui.calculator.CalculatorPickerFragment.CalcPickerType
import java.io.Serializable

/**
 * Both properties are non-null and have no defaults, so every factory below rejects a missing or
 * null entry instead of filling one in.
 */
data class CalculatorPickerFragmentArgs(
  val calcData: CalculatorDataHolder,
  val pickerType: CalcPickerType
) : NavArgs {
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is stored as a
    // Parcelable. The test is on the declared class, not the instance, so every call takes the
    // same branch.
    if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      __outBundle.putParcelable("calcData", this.calcData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      __outBundle.putSerializable("calcData", this.calcData as Serializable)
    } else {
      // The message mentions Enum, but a Kotlin enum class is Serializable on the JVM, so an enum
      // takes the branch above and never reaches this throw.
      throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // pickerType goes through the same Parcelable-then-Serializable order as calcData.
    if (Parcelable::class.java.isAssignableFrom(CalcPickerType::class.java)) {
      __outBundle.putParcelable("pickerType", this.pickerType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalcPickerType::class.java)) {
      __outBundle.putSerializable("pickerType", this.pickerType as Serializable)
    } else {
      throw UnsupportedOperationException(CalcPickerType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outBundle
  }

  /**
   * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
   * back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      __outSavedStateHandle.set("calcData", this.calcData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      __outSavedStateHandle.set("calcData", this.calcData as Serializable)
    } else {
      throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CalcPickerType::class.java)) {
      __outSavedStateHandle.set("pickerType", this.pickerType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalcPickerType::class.java)) {
      __outSavedStateHandle.set("pickerType", this.pickerType as Serializable)
    } else {
      throw UnsupportedOperationException(CalcPickerType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CalculatorPickerFragmentArgs {
      // Sets this class's loader before any value is read, so the bundle can unparcel classes
      // defined in the app; the default loader may fail to find them.
      bundle.setClassLoader(CalculatorPickerFragmentArgs::class.java.getClassLoader())
      val __calcData : CalculatorDataHolder?
      if (bundle.containsKey("calcData")) {
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java) ||
            Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          // Bundle.get returns an untyped value. If the key holds an object of another type, this
          // cast throws ClassCastException rather than IllegalArgumentException.
          __calcData = bundle.get("calcData") as CalculatorDataHolder?
        } else {
          throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey alone is not enough, because a key that is present but mapped to null is
        // rejected here as well.
        if (__calcData == null) {
          throw IllegalArgumentException("Argument \"calcData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calcData\" is missing and does not have an android:defaultValue")
      }
      val __pickerType : CalcPickerType?
      if (bundle.containsKey("pickerType")) {
        if (Parcelable::class.java.isAssignableFrom(CalcPickerType::class.java) ||
            Serializable::class.java.isAssignableFrom(CalcPickerType::class.java)) {
          __pickerType = bundle.get("pickerType") as CalcPickerType?
        } else {
          throw UnsupportedOperationException(CalcPickerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pickerType == null) {
          throw IllegalArgumentException("Argument \"pickerType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickerType\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here, because each null or missing case above has
      // already thrown.
      return CalculatorPickerFragmentArgs(__calcData, __pickerType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalculatorPickerFragmentArgs {
      val __calcData : CalculatorDataHolder?
      if (savedStateHandle.contains("calcData")) {
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java) ||
            Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          // Reads the value untyped and checks its type through the cast. A wrong type fails with
          // ClassCastException.
          __calcData = savedStateHandle.get<Any?>("calcData") as CalculatorDataHolder?
        } else {
          throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__calcData == null) {
          throw IllegalArgumentException("Argument \"calcData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calcData\" is missing and does not have an android:defaultValue")
      }
      val __pickerType : CalcPickerType?
      if (savedStateHandle.contains("pickerType")) {
        if (Parcelable::class.java.isAssignableFrom(CalcPickerType::class.java) ||
            Serializable::class.java.isAssignableFrom(CalcPickerType::class.java)) {
          __pickerType = savedStateHandle.get<Any?>("pickerType") as CalcPickerType?
        } else {
          throw UnsupportedOperationException(CalcPickerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pickerType == null) {
          throw IllegalArgumentException("Argument \"pickerType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickerType\" is missing and does not have an android:defaultValue")
      }
      return CalculatorPickerFragmentArgs(__calcData, __pickerType)
    }
  }
}
