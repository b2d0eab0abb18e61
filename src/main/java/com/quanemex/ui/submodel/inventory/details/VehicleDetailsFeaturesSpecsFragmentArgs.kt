/*
 * Carries one required string argument, "options", between navigation destinations. It converts
 * the argument to and from a Bundle or a SavedStateHandle, always under that same key. Both
 * readers throw IllegalArgumentException when the key is missing or holds null, so any instance
 * always has a non-null options value.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleDetailsFeaturesSpecsFragmentArgs(
  val options: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("options", this.options)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("options", this.options)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleDetailsFeaturesSpecsFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read, so the
      // bundle uses the app's classes when it unpacks its contents.
      bundle.classLoader = VehicleDetailsFeaturesSpecsFragmentArgs::class.java.classLoader
      val __options : String?
      if (bundle.containsKey("options")) {
        __options = bundle.getString("options")
        // A key that is present but mapped to null is an error here, not a fallback, because
        // options has no default value.
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return VehicleDetailsFeaturesSpecsFragmentArgs(__options)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VehicleDetailsFeaturesSpecsFragmentArgs {
      val __options : String?
      if (savedStateHandle.contains("options")) {
        // The handle's value comes back as a nullable String. The null check below turns that into
        // the non-null constructor argument.
        __options = savedStateHandle["options"]
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return VehicleDetailsFeaturesSpecsFragmentArgs(__options)
    }
  }
}
