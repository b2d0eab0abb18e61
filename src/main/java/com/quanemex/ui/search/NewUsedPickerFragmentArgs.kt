/*
 * Holds the arguments for the new/used picker screen: a required Model and an optional SearchFlow.
 * It converts them to and from a Bundle or a SavedStateHandle under the keys "model" and
 * "searchFlow". When writing, it checks at runtime whether each class implements Parcelable or
 * Serializable and stores the value that way. When reading, it checks that the key is present,
 * casts the stored value back, and rejects a missing or null model with IllegalArgumentException.
 * The writers and readers must use the same key strings, or a round trip reports model as missing.
 */
package com.quanemex.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.enums.SearchFlow
import com.quanemex.api.model.Model
import java.io.Serializable

data class NewUsedPickerFragmentArgs(
  val model: Model,
  val searchFlow: SearchFlow? = null
) : NavArgs {
  /**
   * Builds a new Bundle on each call. Parcelable is tested first, so a Model that implements both
   * interfaces is stored with putParcelable. A Model that implements neither makes the call throw
   * UnsupportedOperationException before anything is returned.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Model::class.java)) {
      result.putParcelable("model", this.model as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Model::class.java)) {
      result.putSerializable("model", this.model as Serializable)
    } else {
      throw UnsupportedOperationException(Model::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // searchFlow is written even when it is null, so the key still exists in the result with a
    // null value. If SearchFlow implemented neither interface, the key would be silently left out,
    // unlike model.
    if (Parcelable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.putParcelable("searchFlow", this.searchFlow as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchFlow::class.java)) {
      result.putSerializable("searchFlow", this.searchFlow as Serializable?)
    }
    return result
  }

  /**
   * Follows the same branching as toBundle but stores through set, so the handle it returns can be
   * read back by fromSavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Model::class.java)) {
      result.set("model", this.model as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Model::class.java)) {
      result.set("model", this.model as Serializable)
    } else {
      throw UnsupportedOperationException(Model::class.java.name +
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
    fun fromBundle(bundle: Bundle): NewUsedPickerFragmentArgs {
      // Setting the class loader lets a Bundle that came from a parcel rebuild app classes such as
      // Model when get is called.
      bundle.setClassLoader(NewUsedPickerFragmentArgs::class.java.classLoader)
      val __model : Model?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(Model::class.java) ||
            Serializable::class.java.isAssignableFrom(Model::class.java)) {
          // The cast to Model? throws ClassCastException if some other type is stored under
          // "model".
          __model = bundle.get("model") as Model?
        } else {
          throw UnsupportedOperationException(Model::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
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
        // A missing searchFlow falls back to null, matching the constructor default. For example,
        // a Bundle that holds only "model" gives args with searchFlow == null.
        __searchFlow = null
      }
      return NewUsedPickerFragmentArgs(__model, __searchFlow)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NewUsedPickerFragmentArgs {
      // Mirrors fromBundle for a SavedStateHandle, which has no class loader to set, so the same
      // missing-key and null checks apply.
      val __model : Model?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(Model::class.java) ||
            Serializable::class.java.isAssignableFrom(Model::class.java)) {
          __model = savedStateHandle.get<Model?>("model")
        } else {
          throw UnsupportedOperationException(Model::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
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
      return NewUsedPickerFragmentArgs(__model, __searchFlow)
    }
  }
}
