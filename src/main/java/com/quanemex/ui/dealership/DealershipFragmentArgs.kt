/*
 * Holds the one required navigation argument of the dealership screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "makeName". Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so every built object carries a
 * non-null name. For any name, fromBundle(args.toBundle()) equals args.
 */
package com.quanemex.ui.dealership

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class DealershipFragmentArgs(
  val makeName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("makeName", this.makeName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("makeName", this.makeName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DealershipFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(DealershipFragmentArgs::class.java.classLoader)
      val __makeName : String?
      if (bundle.containsKey("makeName")) {
        __makeName = bundle.getString("makeName")
        // A key present with a null value is rejected separately from a missing key, giving a
        // distinct message.
        if (__makeName == null) {
          throw IllegalArgumentException("Argument \"makeName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"makeName\" is missing and does not have an android:defaultValue")
      }
      return DealershipFragmentArgs(__makeName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DealershipFragmentArgs {
      val __makeName : String?
      if (savedStateHandle.contains("makeName")) {
        __makeName = savedStateHandle["makeName"]
        if (__makeName == null) {
          throw IllegalArgumentException("Argument \"makeName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"makeName\" is missing and does not have an android:defaultValue")
      }
      return DealershipFragmentArgs(__makeName)
    }
  }
}
