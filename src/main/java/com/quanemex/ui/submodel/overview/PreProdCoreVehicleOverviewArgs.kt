/*
 * Moves the single required navigation argument, the vehicle submodel, between a typed value and a
 * Bundle or SavedStateHandle, always under the key "submodel" that the fragment reads. The writers
 * store it as Parcelable when SubModelDb implements that interface and as Serializable otherwise.
 * The readers cast it back and reject a missing or null value with IllegalArgumentException. If
 * the type implements neither interface, every method throws UnsupportedOperationException.
 */
package com.quanemex.ui.submodel.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

data class PreProdCoreVehicleOverviewArgs(
  val submodel: SubModelDb
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the instance, so every call takes the same branch;
    // Parcelable wins when the class implements both.
    if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java)) {
      result.putParcelable("submodel", this.submodel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
      result.putSerializable("submodel", this.submodel as Serializable)
    } else {
      throw UnsupportedOperationException(SubModelDb::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, storing the same key in a SavedStateHandle instead.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java)) {
      result.set("submodel", this.submodel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
      result.set("submodel", this.submodel as Serializable)
    } else {
      throw UnsupportedOperationException(SubModelDb::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreProdCoreVehicleOverviewArgs {
      // Uses this class's loader so the bundle can resolve SubModelDb when it reads the stored
      // value back.
      bundle.classLoader = PreProdCoreVehicleOverviewArgs::class.java.classLoader
      val __submodel : SubModelDb?
      if (bundle.containsKey("submodel")) {
        if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java) ||
            Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
          // Both storage forms are read with the same get-and-cast, since the stored value's
          // runtime class is SubModelDb either way.
          __submodel = bundle.get("submodel") as SubModelDb?
        } else {
          throw UnsupportedOperationException(SubModelDb::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused separately from a missing key, each with
        // its own message.
        if (__submodel == null) {
          throw IllegalArgumentException("Argument \"submodel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"submodel\" is missing and does not have an android:defaultValue")
      }
      return PreProdCoreVehicleOverviewArgs(__submodel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PreProdCoreVehicleOverviewArgs {
      val __submodel : SubModelDb?
      if (savedStateHandle.contains("submodel")) {
        if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java) ||
            Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
          __submodel = savedStateHandle.get<SubModelDb?>("submodel")
        } else {
          throw UnsupportedOperationException(SubModelDb::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Applies the same null and missing-key rules as fromBundle to the handle's entries.
        if (__submodel == null) {
          throw IllegalArgumentException("Argument \"submodel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"submodel\" is missing and does not have an android:defaultValue")
      }
      return PreProdCoreVehicleOverviewArgs(__submodel)
    }
  }
}
