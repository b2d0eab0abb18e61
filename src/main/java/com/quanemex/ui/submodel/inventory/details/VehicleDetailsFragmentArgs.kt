/*
 * Holds the arguments for a vehicle details screen: a required vin and a leadSubmitted flag that
 * defaults to false. toBundle and toSavedStateHandle write both values under the keys "vin" and
 * "leadSubmitted". The companion readers reverse this, so a round trip gives back an equal
 * instance. A missing or null vin throws IllegalArgumentException, while a missing flag falls back
 * to false.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleDetailsFragmentArgs(
  val vin: String,
  val leadSubmitted: Boolean = false
) : NavArgs {
  /**
   * Both keys are always written, even when leadSubmitted is false, so a reader sees the stored
   * flag rather than using its fallback.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("vin", this.vin)
    result.putBoolean("leadSubmitted", this.leadSubmitted)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("vin", this.vin)
    result.set("leadSubmitted", this.leadSubmitted)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleDetailsFragmentArgs {
      // Points the bundle at this class's loader before anything is read from it.
      bundle.classLoader = VehicleDetailsFragmentArgs::class.java.classLoader
      val __vin : String?
      if (bundle.containsKey("vin")) {
        __vin = bundle.getString("vin")
        if (__vin == null) {
          throw IllegalArgumentException("Argument \"vin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vin\" is missing and does not have an android:defaultValue")
      }
      val __leadSubmitted : Boolean
      if (bundle.containsKey("leadSubmitted")) {
        // getBoolean returns a primitive and gives false when there is no boolean value to return,
        // so this path cannot see a null and has no null check.
        __leadSubmitted = bundle.getBoolean("leadSubmitted")
      } else {
        // An absent key gives false, which matches the constructor default.
        __leadSubmitted = false
      }
      return VehicleDetailsFragmentArgs(__vin, __leadSubmitted)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleDetailsFragmentArgs {
      val __vin : String?
      if (savedStateHandle.contains("vin")) {
        __vin = savedStateHandle["vin"]
        if (__vin == null) {
          throw IllegalArgumentException("Argument \"vin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vin\" is missing and does not have an android:defaultValue")
      }
      val __leadSubmitted : Boolean?
      if (savedStateHandle.contains("leadSubmitted")) {
        // Unlike the Bundle path, a handle can hold an explicit null under this key. That null is
        // rejected here rather than read as false.
        __leadSubmitted = savedStateHandle["leadSubmitted"]
        if (__leadSubmitted == null) {
          throw IllegalArgumentException("Argument \"leadSubmitted\" of type boolean does not support null values")
        }
      } else {
        // An absent key gives false, the same fallback as fromBundle.
        __leadSubmitted = false
      }
      return VehicleDetailsFragmentArgs(__vin, __leadSubmitted)
    }
  }
}
