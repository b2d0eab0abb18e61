/*
 * Carries the calculator screen's two arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "calcData" and "ctaVinResponse". Writers and readers choose
 * Parcelable or Serializable storage by checking at run time which interface each argument's class
 * implements, and throw UnsupportedOperationException for calcData when it implements neither.
 * calcData is required, so reading fails with IllegalArgumentException when its key is absent or
 * holds null, while a missing ctaVinResponse becomes null. The write and read sides only
 * round-trip because both use the same key strings.
 */
package com.quanemex.ui.calculator

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventoryV5CTAVinResponse
import java.io.Serializable

/**
 * ctaVinResponse defaults to null, matching what fromBundle and fromSavedStateHandle produce when
 * its key is absent.
 */
data class CalculatorFragmentArgs(
    val calcData: CalculatorDataHolder,
    val ctaVinResponse: InventoryV5CTAVinResponse? = null
) :
        NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; Parcelable is tried first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.putParcelable("calcData", this.calcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.putSerializable("calcData", this.calcData as Serializable)
        } else {
            throw UnsupportedOperationException(CalculatorDataHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null ctaVinResponse is still written under its key, so a reader finds the key present
        // and gets null back rather than taking the missing-key path.
        if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.putParcelable("ctaVinResponse", this.ctaVinResponse)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.putSerializable("ctaVinResponse", this.ctaVinResponse as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle; set accepts the value directly, so the Parcelable
     * branch stores calcData without a cast.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.set("calcData", this.calcData)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.set("calcData", this.calcData as Serializable)
        } else {
            throw UnsupportedOperationException(CalculatorDataHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.set("ctaVinResponse", this.ctaVinResponse)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.set("ctaVinResponse", this.ctaVinResponse as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalculatorFragmentArgs {
            // Setting the class loader before any get lets the bundle rebuild app-defined
            // Parcelable classes such as CalculatorDataHolder when it is unparcelled.
            bundle.classLoader = CalculatorFragmentArgs::class.java.classLoader
            val __calcData : CalculatorDataHolder?
            if (bundle.containsKey("calcData")) {
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)
                    || Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)
                ) {
                    // The untyped get plus a cast reads back either storage form that toBundle
                    // wrote; a key that is present but holds null is rejected on the next line.
                    __calcData = bundle.get("calcData") as CalculatorDataHolder?
                    if (__calcData == null) {
                        throw IllegalArgumentException("Argument \"calcData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CalculatorDataHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"calcData\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding only calcData yields CalculatorFragmentArgs(calcData,
            // null), and a bundle with ctaVinResponse stored as null also yields null, without
            // error.
            var __ctaVinResponse: InventoryV5CTAVinResponse?
            if (bundle.containsKey("ctaVinResponse")) {
                __ctaVinResponse = if (Parcelable::class.java.isAssignableFrom(
                        InventoryV5CTAVinResponse::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        InventoryV5CTAVinResponse::class.java
                    )
                ) {
                    bundle.get("ctaVinResponse") as InventoryV5CTAVinResponse?
                } else {
                    throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ctaVinResponse = null
            }
            return CalculatorFragmentArgs(__calcData, __ctaVinResponse)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalculatorFragmentArgs {
            // Same rules as fromBundle: missing or null calcData throws IllegalArgumentException
            // and a missing ctaVinResponse gives null, but no class loader is set here.
            val __calcData : CalculatorDataHolder?
            if (savedStateHandle.contains("calcData")) {
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)
                    || Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)
                ) {
                    __calcData = savedStateHandle.get<CalculatorDataHolder?>("calcData")
                    if (__calcData == null) {
                        throw IllegalArgumentException("Argument \"calcData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(CalculatorDataHolder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"calcData\" is missing and does not have an android:defaultValue")
            }
            val __ctaVinResponse : InventoryV5CTAVinResponse?
            if (savedStateHandle.contains("ctaVinResponse")) {
                __ctaVinResponse = if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)
                    || Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)
                ) {
                    savedStateHandle.get<InventoryV5CTAVinResponse?>("ctaVinResponse")
                } else {
                    throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ctaVinResponse = null
            }
            return CalculatorFragmentArgs(__calcData, __ctaVinResponse)
        }
    }
}
