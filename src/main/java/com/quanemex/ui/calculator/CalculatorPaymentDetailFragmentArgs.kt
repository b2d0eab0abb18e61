/*
 * Holds the payment-detail screen's single required argument, calcData, and converts it to and
 * from a Bundle or a SavedStateHandle. The two writers store the value under the key "calcData",
 * and the two companion readers read that same key back. The readers reject a missing key or a
 * stored null with IllegalArgumentException, so every instance they return has a non-null
 * calcData.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.quanemex.api.model.CalculatorDataHolder

import java.io.Serializable

import kotlin.jvm.JvmStatic

public data class CalculatorPaymentDetailFragmentArgs(
  public val calcData: CalculatorDataHolder,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends only on the declared class, and Parcelable is preferred when
    // CalculatorDataHolder implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      result.putParcelable("calcData", this.calcData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      result.putSerializable("calcData", this.calcData as Serializable)
    } else {
      throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This uses the same key and type check as toBundle, so fromSavedStateHandle can read back what
   * it writes.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      result.set("calcData", this.calcData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
      result.set("calcData", this.calcData as Serializable)
    } else {
      throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CalculatorPaymentDetailFragmentArgs {
      // The class loader is set before any value is read so that a Parcelable calcData can be
      // recreated with this class's loader.
      bundle.setClassLoader(CalculatorPaymentDetailFragmentArgs::class.java.classLoader)
      val __calcData : CalculatorDataHolder?
      if (bundle.containsKey("calcData")) {
        // Either supported type is read with a plain get and a nullable cast. If some other type
        // was stored under the key, the cast throws ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java) ||
            Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          __calcData = bundle.get("calcData") as CalculatorDataHolder?
        } else {
          throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value fails here with its own message, separately from the
        // missing-key failure below.
        if (__calcData == null) {
          throw IllegalArgumentException("Argument \"calcData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"calcData\" is missing and does not have an android:defaultValue")
      }
      return CalculatorPaymentDetailFragmentArgs(__calcData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CalculatorPaymentDetailFragmentArgs {
      // This follows the same steps as fromBundle, but it uses contains and a typed get on the
      // SavedStateHandle and does not set a class loader.
      val __calcData : CalculatorDataHolder?
      if (savedStateHandle.contains("calcData")) {
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java) ||
            Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
          __calcData = savedStateHandle.get<CalculatorDataHolder?>("calcData")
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
      return CalculatorPaymentDetailFragmentArgs(__calcData)
    }
  }
}
