/*
 * Holds the model picker's navigation arguments: a make that must be present and an optional
 * search flow. They are written to and read from a Bundle or a SavedStateHandle under the keys
 * "make" and "searchFlow". Each direction checks at runtime whether the type is Parcelable or
 * Serializable, and picks the matching put or cast. On reading, a missing make key throws
 * IllegalArgumentException, while a missing searchFlow key becomes null.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Make
import java.io.Serializable

/**
 * make is nullable, but its key must still be present. A stored null is accepted, whereas an
 * absent key is not.
 */
data class ModelPickerFragmentArgs(
  val make: Make?,
  val searchFlow: SearchFlow? = null
) : NavArgs {
  /**
   * The casts are guarded by isAssignableFrom checks at runtime, so the static cast warning is
   * suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Make::class.java)) {
      result.putParcelable("make", this.make as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Make::class.java)) {
      result.putSerializable("make", this.make as Serializable?)
    } else {
      // Throws instead of writing the key, because a bundle without make would fail to read back.
      throw UnsupportedOperationException(Make::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // There is no else branch here. If SearchFlow is neither Parcelable nor Serializable, the key
    // is left out, and reading it back yields null.
    if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.putParcelable("searchFlow", this.searchFlow as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.putSerializable("searchFlow", this.searchFlow as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Make::class.java)) {
      result.set("make", this.make as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Make::class.java)) {
      result.set("make", this.make as Serializable?)
    } else {
      throw UnsupportedOperationException(Make::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.set("searchFlow", this.searchFlow as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.set("searchFlow", this.searchFlow as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ModelPickerFragmentArgs {
      // Lets Parcelable values be unparcelled with this app's classes.
      bundle.setClassLoader(ModelPickerFragmentArgs::class.java.classLoader)
      val __make : Make?
      if (bundle.containsKey("make")) {
        if (Parcelable::class.java.isAssignableFrom(Make::class.java) ||
            Serializable::class.java.isAssignableFrom(Make::class.java)) {
          // get returns whichever form was stored, and the cast restores Make. A null stored under
          // the key gives a null make.
          __make = bundle.get("make") as Make?
        } else {
          throw UnsupportedOperationException(Make::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"make\" is missing and does not have an android:defaultValue")
      }
      val __searchFlow : SearchFlow?
      if (bundle.containsKey("searchFlow")) {
        if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
          __searchFlow = bundle.get("searchFlow") as SearchFlow?
        } else {
          throw UnsupportedOperationException(SearchFlow::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Matches the constructor default, so a round trip with a null searchFlow stays null.
        __searchFlow = null
      }
      return ModelPickerFragmentArgs(__make, __searchFlow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ModelPickerFragmentArgs {
      val __make : Make?
      if (savedStateHandle.contains("make")) {
        if (Parcelable::class.java.isAssignableFrom(Make::class.java) ||
            Serializable::class.java.isAssignableFrom(Make::class.java)) {
          __make = savedStateHandle.get<Make?>("make")
        } else {
          throw UnsupportedOperationException(Make::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"make\" is missing and does not have an android:defaultValue")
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
        // An absent key gives null, as in fromBundle.
        __searchFlow = null
      }
      return ModelPickerFragmentArgs(__make, __searchFlow)
    }
  }
}
