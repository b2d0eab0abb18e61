/*
 * Converts the dealer price details screen's navigation arguments between this typed object and
 * either a Bundle or a SavedStateHandle, using the keys "ctaVinResponse" and "styleId". toBundle
 * and toSavedStateHandle write both keys, and fromBundle and fromSavedStateHandle read the same
 * keys back, so the key strings must match on both sides. The response is stored as Parcelable if
 * its class implements that interface, otherwise as Serializable; if it implements neither, an
 * UnsupportedOperationException is thrown. The readers throw IllegalArgumentException when either
 * key is missing or holds null.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.InventoryV5CTAVinResponse
import java.io.Serializable

/**
 * Both properties are non-null, so any instance built by the readers has already passed their null
 * and missing-key checks.
 */
data class DealerPriceDetailsFragmentArgs(
    val ctaVinResponse: InventoryV5CTAVinResponse,
    val styleId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is always
        // stored as Parcelable. Both tests look at the declared class, so every call takes the
        // same branch.
        if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.putParcelable("ctaVinResponse", this.ctaVinResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.putSerializable("ctaVinResponse", this.ctaVinResponse as Serializable)
        } else {
            throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // styleId is non-null by type, so this key never holds null when written here.
        result.putString("styleId", this.styleId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.set("ctaVinResponse", this.ctaVinResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
            result.set("ctaVinResponse", this.ctaVinResponse as Serializable)
        } else {
            throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("styleId", this.styleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealerPriceDetailsFragmentArgs {
            // The class loader is set before any value is read so the stored response can be
            // unpacked with this app's classes; without it, reading a custom Parcelable from the
            // bundle can fail.
            bundle.classLoader = DealerPriceDetailsFragmentArgs::class.java.classLoader
            val __ctaVinResponse : InventoryV5CTAVinResponse?
            if (bundle.containsKey("ctaVinResponse")) {
                if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
                    // bundle.get returns whatever is stored under the key, and the cast throws
                    // ClassCastException if that value is some other type.
                    __ctaVinResponse = bundle.get("ctaVinResponse") as InventoryV5CTAVinResponse?
                } else {
                    throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // which is handled in the else branch.
                if (__ctaVinResponse == null) {
                    throw IllegalArgumentException("Argument \"ctaVinResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ctaVinResponse\" is missing and does not have an android:defaultValue")
            }
            val __styleId : String?
            if (bundle.containsKey("styleId")) {
                // getString also returns null when the key holds a non-String value, so a wrongly
                // typed styleId fails at the null check below.
                __styleId = bundle.getString("styleId")
                if (__styleId == null) {
                    throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"styleId\" is missing and does not have an android:defaultValue")
            }
            return DealerPriceDetailsFragmentArgs(__ctaVinResponse, __styleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DealerPriceDetailsFragmentArgs {
            val __ctaVinResponse : InventoryV5CTAVinResponse?
            if (savedStateHandle.contains("ctaVinResponse")) {
                if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
                    __ctaVinResponse = savedStateHandle["ctaVinResponse"]
                } else {
                    throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ctaVinResponse == null) {
                    throw IllegalArgumentException("Argument \"ctaVinResponse\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ctaVinResponse\" is missing and does not have an android:defaultValue")
            }
            val __styleId : String?
            if (savedStateHandle.contains("styleId")) {
                __styleId = savedStateHandle["styleId"]
                if (__styleId == null) {
                    throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"styleId\" is missing and does not have an android:defaultValue")
            }
            return DealerPriceDetailsFragmentArgs(__ctaVinResponse, __styleId)
        }
    }
}
