/*
 * Carries three navigation arguments for the filter detail screen (a search, its aggregations and
 * an integer item type) and converts them to and from a Bundle or a SavedStateHandle. The writers,
 * toBundle and toSavedStateHandle, store each object under a fixed key as Parcelable if its class
 * implements it, else as Serializable, else they throw. The readers look up the same keys and
 * throw IllegalArgumentException when a key is missing or holds null. The key strings "search",
 * "aggregations" and "itemType" must stay identical across all four methods, or a round trip fails
 * with a missing-argument error.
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
 * As a data class, two instances with equal search, aggregations and itemType compare equal.
 * itemType is a raw Int, and no range is checked anywhere in this class.
 */
public data class SearchResultsFilterDetailFragmentArgs(
  public val search: InventorySearch,
  public val aggregations: InventoryV5Aggregations,
  public val itemType: Int,
) : NavArgs {
  /**
   * Suppresses the compiler warning on the casts to Parcelable and Serializable, which it cannot
   * prove will succeed from the declared types.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // The test is on the declared class, not on the instance, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.putParcelable("search", this.search as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.putSerializable("search", this.search as Serializable)
    } else {
      // Throwing here means a partly filled bundle is never returned.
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
    // Any Int is accepted, including 0 and negatives, because nothing validates it.
    result.putInt("itemType", this.itemType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle with the same keys and precedence, so fromSavedStateHandle can read the
    // result back.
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
    // The Int is boxed when stored, and fromSavedStateHandle reads it back as Int? and rejects
    // null.
    result.set("itemType", this.itemType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchResultsFilterDetailFragmentArgs {
      // Setting the class loader before any get lets the Bundle unmarshal Parcelable or
      // Serializable values of this app's model classes.
      bundle.classLoader = SearchResultsFilterDetailFragmentArgs::class.java.classLoader
      val __search : InventorySearch?
      if (bundle.containsKey("search")) {
        // Either interface is accepted on read because get returns whatever was stored. The cast
        // throws ClassCastException if the key holds an object of another type.
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
            Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          __search = bundle.get("search") as InventorySearch?
        } else {
          throw UnsupportedOperationException(InventorySearch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with a different message than a missing
        // key, which helps tell the two cases apart.
        if (__search == null) {
          throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.")
        }
      } else {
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
      val __itemType : Int
      if (bundle.containsKey("itemType")) {
        // Because the key is known to exist, a non-int value here makes getInt return 0 instead of
        // throwing.
        __itemType = bundle.getInt("itemType")
      } else {
        throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
      }
      // The instance is built only after all three arguments have passed validation.
      return SearchResultsFilterDetailFragmentArgs(__search, __aggregations, __itemType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SearchResultsFilterDetailFragmentArgs {
      // No class-loader step is needed here, because the handle returns the stored objects as they
      // are.
      val __search : InventorySearch?
      if (savedStateHandle.contains("search")) {
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
            Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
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
      val __itemType : Int?
      if (savedStateHandle.contains("itemType")) {
        // The expected type comes from the declared Int?, so a stored null reaches the check below
        // instead of being replaced by a default as getInt would do.
        __itemType = savedStateHandle["itemType"]
        if (__itemType == null) {
          throw IllegalArgumentException("Argument \"itemType\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue")
      }
      return SearchResultsFilterDetailFragmentArgs(__search, __aggregations, __itemType)
    }
  }
}
