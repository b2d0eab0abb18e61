/*
 * Carries the two required values for the filter-sort screen, a search and its aggregations, and
 * moves them into and out of a Bundle or a SavedStateHandle under the keys "search" and
 * "aggregations". toBundle and toSavedStateHandle write the values, and fromBundle and
 * fromSavedStateHandle read them back, so both sides must keep the same key strings. Every path
 * checks the declared class and prefers Parcelable over Serializable, throwing
 * UnsupportedOperationException if the class is neither. Reading throws IllegalArgumentException
 * when a key is absent or holds null, so any instance built by the readers has both values
 * non-null.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import java.io.Serializable

/**
 * As a data class, two instances are equal when both the search and the aggregations are equal.
 */
data class SearchResultsFilterSortFragmentArgs(
  val search: InventorySearch,
  val aggregations: InventoryV5Aggregations
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is made on the declared class, not on the runtime object, so the same branch is
    // taken on every call; a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.putParcelable("search", this.search as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.putSerializable("search", this.search as Serializable)
    } else {
      // Throwing here abandons the half-filled bundle rather than returning it without "search".
      throw UnsupportedOperationException(InventorySearch::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
      result.putParcelable("aggregations", this.aggregations as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
      result.putSerializable("aggregations", this.aggregations as Serializable)
    } else {
      throw UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys as toBundle, so the handle it returns can be read by fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.set("search", this.search as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.set("search", this.search as Serializable)
    } else {
      throw UnsupportedOperationException(InventorySearch::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
      result.set("aggregations", this.aggregations as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
      result.set("aggregations", this.aggregations as Serializable)
    } else {
      throw UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchResultsFilterSortFragmentArgs {
      // Gives the bundle this class's loader, so stored app-defined Parcelable or Serializable
      // values can be rebuilt when read; without it, reading them can fail to find the class.
      bundle.setClassLoader(SearchResultsFilterSortFragmentArgs::class.java.classLoader)
      val __search : InventorySearch?
      if (bundle.containsKey("search")) {
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
            Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          // get returns the stored object whether it was put as Parcelable or Serializable; the
          // cast is to a nullable type, so a stored null reaches the explicit check below instead
          // of failing in the cast.
          __search = bundle.get("search") as InventorySearch?
        } else {
          throw UnsupportedOperationException(InventorySearch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null gets its own message, separate from a missing
        // key.
        if (__search == null) {
          throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a missing key is always an error.
        throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
      }
      val __aggregations : InventoryV5Aggregations?
      if (bundle.containsKey("aggregations")) {
        if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java) ||
            Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
          __aggregations = bundle.get("aggregations") as InventoryV5Aggregations?
        } else {
          throw UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__aggregations == null) {
          throw IllegalArgumentException("Argument \"aggregations\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aggregations\" is missing and does not have an android:defaultValue")
      }
      // search is checked before aggregations, so a bundle missing both reports only "search".
      return SearchResultsFilterSortFragmentArgs(__search, __aggregations)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchResultsFilterSortFragmentArgs {
      val __search : InventorySearch?
      if (savedStateHandle.contains("search")) {
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
            Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          // The typed get casts whatever object is stored under the key, so a null value passes
          // through to the check below.
          __search = savedStateHandle.get<InventorySearch?>("search")
        } else {
          throw UnsupportedOperationException(InventorySearch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__search == null) {
          throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
      }
      val __aggregations : InventoryV5Aggregations?
      if (savedStateHandle.contains("aggregations")) {
        if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java) ||
            Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
          __aggregations = savedStateHandle.get<InventoryV5Aggregations?>("aggregations")
        } else {
          throw UnsupportedOperationException(InventoryV5Aggregations::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__aggregations == null) {
          throw IllegalArgumentException("Argument \"aggregations\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"aggregations\" is missing and does not have an android:defaultValue")
      }
      return SearchResultsFilterSortFragmentArgs(__search, __aggregations)
    }
  }
}
