/*
 * Holds the five navigation arguments for a range-picker screen and converts them to and from a
 * Bundle and a SavedStateHandle. The two writers store each argument under a key equal to its
 * property name, and the two readers look up those same keys, so renaming a key means changing all
 * four methods. The search and aggregations objects are written as Parcelable when their declared
 * class implements it, otherwise as Serializable, and rejected if neither applies. The readers
 * throw IllegalArgumentException when a required argument is missing or null, while the two
 * optional bounds fall back to null.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import java.io.Serializable

/**
 * search, aggregations and rangeType are required and non-null, while minValue and maxValue
 * default to null; as a data class, equality compares all five values.
 */
data class SearchResultsFilterRangePickerFragmentArgs(
  val search: InventorySearch,
  val aggregations: InventoryV5Aggregations,
  val rangeType: String,
  val minValue: String? = null,
  val maxValue: String? = null
) : NavArgs {
  /**
   * Builds a Bundle whose keys match what fromBundle reads, so toBundle followed by fromBundle
   * gives an equal args object as long as both model types round-trip through Parcelable or
   * Serializable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared class, not the runtime object, so the branch is fixed by how
    // InventorySearch is declared. Parcelable wins when a type implements both interfaces, and the
    // throw happens before any key has been written.
    if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.putParcelable("search", this.search as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
      result.putSerializable("search", this.search as Serializable)
    } else {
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
    result.putString("rangeType", this.rangeType)
    // A null minValue is still stored under its key, so fromBundle finds the key, reads null and
    // ends up with the same value as the default for an absent key.
    result.putString("minValue", this.minValue)
    result.putString("maxValue", this.maxValue)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same keys and the same
   * Parcelable-before-Serializable order, so that fromSavedStateHandle can read the values back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    result.set("rangeType", this.rangeType)
    // Setting null keeps the key present with a null value, so contains still reports true and the
    // reader gets null.
    result.set("minValue", this.minValue)
    result.set("maxValue", this.maxValue)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchResultsFilterRangePickerFragmentArgs {
      // The class loader is set before any lookup so that the bundle can unmarshal the app's own
      // Parcelable or Serializable model classes. Reading them without it can fail to find the
      // class.
      bundle.classLoader = SearchResultsFilterRangePickerFragmentArgs::class.java.classLoader
      val __search : InventorySearch?
      if (bundle.containsKey("search")) {
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
            Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
          // The cast checks the stored value's runtime type, so a value of some other type raises
          // ClassCastException rather than IllegalArgumentException.
          __search = bundle.get("search") as InventorySearch?
        } else {
          throw UnsupportedOperationException(InventorySearch::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, and each
        // case gets its own message.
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
      // rangeType follows the same required, non-null rule as the two objects; any string,
      // including an empty one, is accepted.
      val __rangeType : String?
      if (bundle.containsKey("rangeType")) {
        __rangeType = bundle.getString("rangeType")
        if (__rangeType == null) {
          throw IllegalArgumentException("Argument \"rangeType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rangeType\" is missing and does not have an android:defaultValue")
      }
      // The optional bounds never throw. An absent key and a stored null both give null, and so
      // does a non-String value under the key, because getString returns null for it.
      val __minValue : String?
      if (bundle.containsKey("minValue")) {
        __minValue = bundle.getString("minValue")
      } else {
        __minValue = null
      }
      val __maxValue : String?
      if (bundle.containsKey("maxValue")) {
        __maxValue = bundle.getString("maxValue")
      } else {
        __maxValue = null
      }
      return SearchResultsFilterRangePickerFragmentArgs(__search, __aggregations, __rangeType,
          __minValue, __maxValue)
    }

    /**
     * Runs the same checks as fromBundle against a SavedStateHandle, with no class-loader step;
     * its error messages differ only in lacking the final period.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SearchResultsFilterRangePickerFragmentArgs {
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
      // rangeType must be present and non-null here just as in fromBundle.
      val __rangeType : String?
      if (savedStateHandle.contains("rangeType")) {
        __rangeType = savedStateHandle.get<String?>("rangeType")
        if (__rangeType == null) {
          throw IllegalArgumentException("Argument \"rangeType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rangeType\" is missing and does not have an android:defaultValue")
      }
      // An absent key and a stored null both leave the bound null, as in fromBundle.
      val __minValue : String?
      if (savedStateHandle.contains("minValue")) {
        __minValue = savedStateHandle.get<String?>("minValue")
      } else {
        __minValue = null
      }
      val __maxValue : String?
      if (savedStateHandle.contains("maxValue")) {
        __maxValue = savedStateHandle.get<String?>("maxValue")
      } else {
        __maxValue = null
      }
      // Arguments are passed by position in declaration order, so reordering the constructor
      // parameters would silently swap minValue and maxValue or break the call.
      return SearchResultsFilterRangePickerFragmentArgs(__search, __aggregations, __rangeType,
          __minValue, __maxValue)
    }
  }
}
