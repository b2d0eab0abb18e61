/*
 * Converts the optional calculator data argument between a typed value and the Bundle or
 * SavedStateHandle that navigation uses to carry it. toBundle and toSavedStateHandle write the
 * value under the key "calcData", and the companion's fromBundle and fromSavedStateHandle read it
 * back from that same key. Which storage call is used depends on a reflection check at runtime of
 * whether CalculatorDataHolder implements Parcelable or Serializable. When the key is absent on
 * read, the result holds null, the same as the constructor default.
 */
package com.quanemex.ui.calculator

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.CalculatorDataHolder
import java.io.Serializable

/**
 * Being a data class, equality, hashCode and copy are all based on calcData alone.
 */
data class TempCalculatorFragmentArgs(
    val calcData: CalculatorDataHolder? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("RestrictedApi")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a holder type implementing both interfaces is stored as
        // Parcelable. If it implements neither, nothing is written and the Bundle comes back
        // empty.
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            // A null calcData still writes the key with a null value. fromBundle then finds the
            // key, reads null and returns null data.
            result.putParcelable("calcData", this.calcData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.putSerializable("calcData", this.calcData as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressLint("RestrictedApi")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            // As in toBundle, a null value still records the "calcData" key in the handle.
            result.set("calcData", this.calcData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.set("calcData", this.calcData as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TempCalculatorFragmentArgs {
            // The Bundle's class loader is set to this class's loader before reading, so the app's
            // own Parcelable classes can be found when unparcelling.
            bundle.classLoader = TempCalculatorFragmentArgs::class.java.classLoader
            val __calcData : CalculatorDataHolder?
            if (bundle.containsKey("calcData")) {
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java) ||
                        Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    // The stored value is cast to CalculatorDataHolder?, so a value of another
                    // type under this key throws ClassCastException.
                    __calcData = bundle.get("calcData") as CalculatorDataHolder?
                } else {
                    throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __calcData  = null
            }
            return TempCalculatorFragmentArgs(__calcData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TempCalculatorFragmentArgs {
            val __calcData : CalculatorDataHolder?
            if (savedStateHandle.contains("calcData")) {
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java) ||
                        Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    // Unlike fromBundle, this path does not set a class loader. The typed get
                    // relies on the handle already holding the object.
                    __calcData = savedStateHandle.get<CalculatorDataHolder?>("calcData")
                } else {
                    throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __calcData  = null
            }
            return TempCalculatorFragmentArgs(__calcData)
        }
    }
}
