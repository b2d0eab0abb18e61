/*
 * Carries the two required arguments of the deal lead form screen and converts them to and from an
 * Android Bundle under the keys "calcData" and "ctaVinResponse". toBundle and fromBundle must
 * agree on those keys. Each method chooses Parcelable or Serializable storage by testing the
 * declared class, not the instance. fromBundle rejects a bundle that lacks either key or holds
 * null for it, so a round trip needs both values set.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventoryV5CTAVinResponse
import java.io.Serializable

data class QuanemexDealLeadFormFragmentArgs(
    val calcData: CalculatorDataHolder,
    val ctaVinResponse: InventoryV5CTAVinResponse
) : NavArgs {
    /**
     * Parcelable is tested first, so a type implementing both interfaces is stored with
     * putParcelable. The test is on the class, so if CalculatorDataHolder implemented neither
     * interface, every call would throw.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.putParcelable("calcData", this.calcData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
            result.putSerializable("calcData", this.calcData as Serializable)
        } else {
            throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same order and rule apply to the second value, written under its own key.
        if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.putParcelable("ctaVinResponse", this.ctaVinResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.putSerializable("ctaVinResponse", this.ctaVinResponse as Serializable)
        } else {
            throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuanemexDealLeadFormFragmentArgs {
            // The bundle's class loader is set to the app's own loader before any read, so the
            // bundle can unparcel the app's model classes.
            bundle.classLoader = QuanemexDealLeadFormFragmentArgs::class.java.classLoader
            val __calcData : CalculatorDataHolder?
            if (bundle.containsKey("calcData")) {
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java) ||
                        Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    // bundle.get returns the stored object however it was written, so this one
                    // read covers both the Parcelable and the Serializable case. The cast throws
                    // ClassCastException if the key holds a different type.
                    __calcData = bundle.get("calcData") as CalculatorDataHolder?
                } else {
                    throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, with a different
                // message from the absent-key case in the else branch.
                if (__calcData == null) {
                    throw IllegalArgumentException("Argument \"calcData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"calcData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __ctaVinResponse : InventoryV5CTAVinResponse?
            if (bundle.containsKey("ctaVinResponse")) {
                if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)
                        || Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
                    // The read, cast and null check match the calcData steps above.
                    __ctaVinResponse = bundle.get("ctaVinResponse") as InventoryV5CTAVinResponse?
                } else {
                    throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ctaVinResponse == null) {
                    throw IllegalArgumentException("Argument \"ctaVinResponse\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ctaVinResponse\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Both locals are known to be non-null at this point, because every path that would
            // leave one null throws first.
            return QuanemexDealLeadFormFragmentArgs(__calcData, __ctaVinResponse)
        }
    }
}
