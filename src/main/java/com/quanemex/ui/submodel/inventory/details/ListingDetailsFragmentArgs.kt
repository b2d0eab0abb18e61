/*
 * Holds the optional inventoryId argument for the listing details screen. It converts that
 * argument to and from a Bundle or a SavedStateHandle. Both readers look up the same "inventoryId"
 * key that the writers store it under.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ListingDetailsFragmentArgs(
  val inventoryId: String? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is written even when inventoryId is null, so containsKey on the result is true.
    result.putString("inventoryId", this.inventoryId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("inventoryId", this.inventoryId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListingDetailsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = ListingDetailsFragmentArgs::class.java.classLoader
      val __inventoryId : String?
      if (bundle.containsKey("inventoryId")) {
        __inventoryId = bundle.getString("inventoryId")
      } else {
        __inventoryId = null
      }
      return ListingDetailsFragmentArgs(__inventoryId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListingDetailsFragmentArgs {
      val __inventoryId : String?
      if (savedStateHandle.contains("inventoryId")) {
        // The stored value is read with the String? type, and an absent key falls to the null
        // branch.
        __inventoryId = savedStateHandle["inventoryId"]
      } else {
        __inventoryId = null
      }
      return ListingDetailsFragmentArgs(__inventoryId)
    }
  }
}
