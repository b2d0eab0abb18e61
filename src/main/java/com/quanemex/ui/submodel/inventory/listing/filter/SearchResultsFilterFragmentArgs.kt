/*
 * Carries the two required arguments, a search and its aggregations, and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "search" and "aggregations". Writing stores each
 * value as Parcelable if its declared type implements Parcelable, otherwise as Serializable, and
 * throws UnsupportedOperationException if the type implements neither. Reading requires both keys
 * to be present and to hold non-null values, and throws IllegalArgumentException otherwise.
 * toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. The key
 * strings must match between the writing and reading sides, or reading fails as a missing
 * argument.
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
 * Both properties are non-null, so every instance that is built holds a search and an aggregations
 * value, and reading code never has to handle absence.
 */
data class SearchResultsFilterFragmentArgs(
    val search: InventorySearch,
    val aggregations: InventoryV5Aggregations
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared class, not on the runtime object, so every instance takes
        // the same branch. Parcelable is tried first, so a type that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
            result.putParcelable("search", this.search as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
            result.putSerializable("search", this.search as Serializable)
        } else {
            throw UnsupportedOperationException(InventorySearch::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same choice as for "search"; each key is decided on its own, so one value can be
        // Parcelable and the other Serializable.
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
     * Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so
     * fromSavedStateHandle can read the result back.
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
        fun fromBundle(bundle: Bundle): SearchResultsFilterFragmentArgs {
            // The loader is set before any get, so unparceling the app's own model classes uses
            // this class's loader rather than a default one.
            bundle.classLoader = SearchResultsFilterFragmentArgs::class.java.classLoader
            val __search : InventorySearch?
            if (bundle.containsKey("search")) {
                if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
                    Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException. A stored null passes the nullable cast and is rejected
                    // just below.
                    __search = bundle.get("search") as InventorySearch?
                } else {
                    throw UnsupportedOperationException(InventorySearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is reported separately from a missing key; both end
                // in IllegalArgumentException.
                if (__search == null) {
                    throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value, so a bundle without "search" can never produce args.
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
            // Both locals were checked non-null above, which lets them pass to the non-null
            // constructor parameters.
            return SearchResultsFilterFragmentArgs(__search, __aggregations)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchResultsFilterFragmentArgs {
            // Same presence, type and null checks as fromBundle, read through contains and get
            // instead of a Bundle.
            val __search : InventorySearch?
            if (savedStateHandle.contains("search")) {
                if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
                    Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    // get is typed as Any? and then cast, so a wrongly typed stored value fails
                    // here with ClassCastException.
                    __search = savedStateHandle.get<Any?>("search") as InventorySearch?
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
                    __aggregations = savedStateHandle.get<Any?>("aggregations") as
                            InventoryV5Aggregations?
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
            return SearchResultsFilterFragmentArgs(__search, __aggregations)
        }
    }
}
