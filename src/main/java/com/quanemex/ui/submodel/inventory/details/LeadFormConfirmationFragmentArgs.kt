/*
 * Carries the one required argument of the lead confirmation screen, a DealershipInventory stored
 * under the key "inventory". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back. Each method checks at runtime whether DealershipInventory is
 * Parcelable or Serializable and throws UnsupportedOperationException if it is neither. The
 * readers throw IllegalArgumentException when the key is absent or holds null, so a constructed
 * instance always has a non-null inventory. The key is the same string the fragment reads through
 * ARG_INVENTORY.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.DealershipInventory
import java.io.Serializable

data class LeadFormConfirmationFragmentArgs(
    val inventory: DealershipInventory
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
            result.putParcelable("inventory", this.inventory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
            result.putSerializable("inventory", this.inventory as Serializable)
        } else {
            throw UnsupportedOperationException(DealershipInventory::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
            // The same Parcelable-before-Serializable order applies here. The value only goes into
            // the handle's map, so no Bundle is built.
            result.set("inventory", this.inventory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
            result.set("inventory", this.inventory as Serializable)
        } else {
            throw UnsupportedOperationException(DealershipInventory::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LeadFormConfirmationFragmentArgs {
            // The app's class loader is set on the bundle so that unparcelling the inventory can
            // find the DealershipInventory class.
            bundle.setClassLoader(LeadFormConfirmationFragmentArgs::class.java.classLoader)
            val __inventory : DealershipInventory?
            if (bundle.containsKey("inventory")) {
                if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java) ||
                        Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
                    // One get serves both storage kinds. The cast is to a nullable type, so a
                    // stored null reaches the check below instead of failing here.
                    __inventory = bundle.get("inventory") as DealershipInventory?
                } else {
                    throw UnsupportedOperationException(DealershipInventory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__inventory == null) {
                    throw IllegalArgumentException("Argument \"inventory\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so an absent key is an error. It is reported
                // separately from a key that is present but holds null.
                throw IllegalArgumentException("Required argument \"inventory\" is missing and does not have an android:defaultValue")
            }
            return LeadFormConfirmationFragmentArgs(__inventory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LeadFormConfirmationFragmentArgs {
            val __inventory : DealershipInventory?
            if (savedStateHandle.contains("inventory")) {
                if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java) ||
                        Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
                    // This reads the stored object back with the same nullable type, so a null
                    // value is caught by the check that follows.
                    __inventory = savedStateHandle.get<DealershipInventory?>("inventory")
                } else {
                    throw UnsupportedOperationException(DealershipInventory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__inventory == null) {
                    throw IllegalArgumentException("Argument \"inventory\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inventory\" is missing and does not have an android:defaultValue")
            }
            return LeadFormConfirmationFragmentArgs(__inventory)
        }
    }
}
