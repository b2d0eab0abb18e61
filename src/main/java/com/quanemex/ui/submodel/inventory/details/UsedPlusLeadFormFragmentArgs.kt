/*
 * Carries the single required DealershipInventory argument for the used-plus lead form screen. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key
 * "dealershipInventory". Writers pick Parcelable before Serializable by checking the class at
 * runtime. Readers check that the key is present, that the type is supported, and that the value
 * is not null, so each reader either returns an argument object or throws.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.DealershipInventory
import java.io.Serializable

data class UsedPlusLeadFormFragmentArgs(
    val dealershipInventory: DealershipInventory
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call. The Parcelable check runs first, so a type that implements
   * both interfaces is stored as Parcelable.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      result.putParcelable("dealershipInventory", this.dealershipInventory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      result.putSerializable("dealershipInventory",
          this.dealershipInventory as Serializable)
    } else {
      // Reached only when the type implements neither interface. The enum named in the message has
      // no branch of its own here.
      throw UnsupportedOperationException(DealershipInventory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same type preference, for callers that read arguments back through
   * fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      result.set("dealershipInventory", this.dealershipInventory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
      result.set("dealershipInventory", this.dealershipInventory as Serializable)
    } else {
      throw UnsupportedOperationException(DealershipInventory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsedPlusLeadFormFragmentArgs {
      // Sets the class loader before any read so that a Parcelable value can be rebuilt using this
      // app's classes.
      bundle.setClassLoader(UsedPlusLeadFormFragmentArgs::class.java.classLoader)
      val __dealershipInventory : DealershipInventory?
      if (bundle.containsKey("dealershipInventory")) {
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java) ||
            Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          // The untyped get followed by a cast throws ClassCastException if the key holds a value
          // of some other type.
          __dealershipInventory = bundle.get("dealershipInventory") as DealershipInventory?
        } else {
          throw UnsupportedOperationException(DealershipInventory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is reported separately from a missing key, which is
        // handled in the else branch below.
        if (__dealershipInventory == null) {
          throw IllegalArgumentException("Argument \"dealershipInventory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dealershipInventory\" is missing and does not have an android:defaultValue")
      }
      return UsedPlusLeadFormFragmentArgs(__dealershipInventory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UsedPlusLeadFormFragmentArgs {
      // Runs the same checks as fromBundle in the same order: key presence, then type support,
      // then non-null. No class loader step is done here.
      val __dealershipInventory : DealershipInventory?
      if (savedStateHandle.contains("dealershipInventory")) {
        if (Parcelable::class.java.isAssignableFrom(DealershipInventory::class.java) ||
            Serializable::class.java.isAssignableFrom(DealershipInventory::class.java)) {
          __dealershipInventory = savedStateHandle.get<DealershipInventory?>("dealershipInventory")
        } else {
          throw UnsupportedOperationException(DealershipInventory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__dealershipInventory == null) {
          throw IllegalArgumentException("Argument \"dealershipInventory\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dealershipInventory\" is missing and does not have an android:defaultValue")
      }
      return UsedPlusLeadFormFragmentArgs(__dealershipInventory)
    }
  }
}
