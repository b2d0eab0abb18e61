/*
 * Converts the year picker's arguments between a typed value and a navigation Bundle or
 * SavedStateHandle. The arguments are a required but nullable model and an optional search flow.
 * The to- methods write under the keys "model" and "searchFlow", and the from- methods read the
 * same keys back. Whether a value goes in as Parcelable or Serializable depends on the declared
 * class, not on the runtime instance.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Model
import java.io.Serializable

/**
 * model has no default, so it must always be supplied, though its value may be null; searchFlow
 * falls back to null.
 */
data class YearPickerFragmentArgs(
  val model: Model?,
  val searchFlow: SearchFlow? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on Model's class, so every call takes the same branch. A null model is still
    // written, which keeps the "model" key present for fromBundle.
    if (Parcelable::class.java.isAssignableFrom(Model::class.java)) {
      result.putParcelable("model", this.model as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Model::class.java)) {
      result.putSerializable("model", this.model as Serializable?)
    } else {
      // If Model is neither Parcelable nor Serializable, building the bundle fails here rather
      // than silently dropping a required argument.
      throw UnsupportedOperationException(Model::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike model, a SearchFlow type that is neither Parcelable nor Serializable is silently left
    // out, and the readers then treat it as null.
    if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.putParcelable("searchFlow", this.searchFlow as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.putSerializable("searchFlow", this.searchFlow as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Model::class.java)) {
      // SavedStateHandle.set accepts a Parcelable directly, so no cast is needed here, unlike the
      // Serializable branch below.
      result.set("model", this.model)
    } else if (Serializable::class.java.isAssignableFrom(Model::class.java)) {
      result.set("model", this.model as Serializable?)
    } else {
      throw UnsupportedOperationException(Model::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.set("searchFlow", this.searchFlow)
    } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.set("searchFlow", this.searchFlow as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): YearPickerFragmentArgs {
      // The class loader is set before any get so the bundle can unmarshal this app's Parcelable
      // classes.
      bundle.classLoader = YearPickerFragmentArgs::class.java.classLoader
      val __model : Model?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(Model::class.java) ||
            Serializable::class.java.isAssignableFrom(Model::class.java)) {
          __model = bundle.get("model") as Model?
        } else {
          throw UnsupportedOperationException(Model::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A bundle without the key fails even though model is nullable; only an explicitly stored
        // null gives a null model.
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      val __searchFlow : SearchFlow?
      if (bundle.containsKey("searchFlow")) {
        if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          // bundle.get returns Any?, so a value of another type stored under this key throws
          // ClassCastException at this cast.
          __searchFlow = bundle.get("searchFlow") as SearchFlow?
        } else {
          throw UnsupportedOperationException(SearchFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key maps to the same null that the constructor default uses.
        __searchFlow = null
      }
      return YearPickerFragmentArgs(__model, __searchFlow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YearPickerFragmentArgs {
      val __model : Model?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(Model::class.java) ||
            Serializable::class.java.isAssignableFrom(Model::class.java)) {
          __model = savedStateHandle.get<Model?>("model")
        } else {
          throw UnsupportedOperationException(Model::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      val __searchFlow : SearchFlow?
      if (savedStateHandle.contains("searchFlow")) {
        if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          __searchFlow = savedStateHandle.get<SearchFlow?>("searchFlow")
        } else {
          throw UnsupportedOperationException(SearchFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __searchFlow = null
      }
      return YearPickerFragmentArgs(__model, __searchFlow)
    }
  }
}
