/*
 * Carries the search-results screen's seven navigation arguments and converts them to and from a
 * Bundle and a SavedStateHandle, using the same string keys in both directions. The two to-methods
 * write every field, even a null one, so a later from-call finds each key present. The two object
 * arguments are stored as Parcelable when their class implements it, otherwise as Serializable;
 * the check looks at the declared class, not the runtime value. Reading needs the "year" key and
 * throws without it, while any other missing key becomes null.
 */
package com.quanemex.ui.submodel.inventory.listing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import java.io.Serializable

/**
 * Only year has no default, which matches the from-methods: they reject a source with no "year"
 * key, yet still accept the key when its value is null.
 */
data class SearchResultsFragmentArgs(
    val year: String?,
    val make: String? = null,
    val model: String? = null,
    val pubState: String? = null,
    val search: InventorySearch? = null,
    val aggregations: InventoryV5Aggregations? = null,
    val submodelId: String? = null
) :
    NavArgs {
    /**
     * Writes each field under its own name. putString also stores nulls, so make = null still
     * creates a "make" key, and fromBundle reads it back as null instead of taking the missing-key
     * branch.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("make", this.make)
        __result.putString("model", this.model)
        __result.putString("year", this.year)
        __result.putString("pubState", this.pubState)
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable. If the class implements neither, no "search" key is written, and fromBundle
        // then yields null for it.
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
            __result.putParcelable("search", this.search as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
            __result.putSerializable("search", this.search as Serializable?)
        }
        // Uses the same order of checks as search: Parcelable wins over Serializable, and a class
        // with neither interface leaves the key out.
        if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
            __result.putParcelable("aggregations", this.aggregations as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
            __result.putSerializable("aggregations", this.aggregations as Serializable?)
        }
        __result.putString("submodelId", this.submodelId)
        return __result
    }

    /**
     * Mirrors toBundle key for key. Null fields are set explicitly, so contains() is true for
     * them, and a handle built here reads back through fromSavedStateHandle with the same values.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["make"] = this.make
        __result["model"] = this.model
        __result["year"] = this.year
        __result["pubState"] = this.pubState
        // The branch only chooses the cast type for the stored value; a class with neither
        // interface leaves "search" unset.
        if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
            __result["search"] = this.search as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
            __result["search"] = this.search as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
            __result["aggregations"] = this.aggregations as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
            __result["aggregations"] = this.aggregations as Serializable?
        }
        __result["submodelId"] = this.submodelId
        return __result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): SearchResultsFragmentArgs {
            // Points the bundle at this class's loader before any read, so parcelled
            // InventorySearch and InventoryV5Aggregations objects resolve to app classes when they
            // are unmarshalled. Without this step, a bundle restored from a parcel can fail with
            // ClassNotFoundException.
            bundle.setClassLoader(SearchResultsFragmentArgs::class.java.classLoader)
            val __make: String?
            if (bundle.containsKey("make")) {
                __make = bundle.getString("make")
            } else {
                __make = null
            }
            val __model: String?
            if (bundle.containsKey("model")) {
                __model = bundle.getString("model")
            } else {
                __model = null
            }
            // year is the one required key. If it is absent, the method throws
            // IllegalArgumentException rather than building args; if it is present with a null
            // value, year is null.
            val __year: String?
            if (bundle.containsKey("year")) {
                __year = bundle.getString("year")
            } else {
                throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
            }
            val __pubState: String?
            if (bundle.containsKey("pubState")) {
                __pubState = bundle.getString("pubState")
            } else {
                __pubState = null
            }
            val __search : InventorySearch?
            if (bundle.containsKey("search")) {
                // The class check decides whether reading is supported at all. A class that is
                // neither Parcelable nor Serializable throws UnsupportedOperationException, but
                // only when the "search" key exists, so a bundle without that key still succeeds.
                if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
                        Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    // The stored object is cast directly to InventorySearch?, so a value of
                    // another type under this key fails here with ClassCastException.
                    __search = bundle.get("search") as InventorySearch?
                } else {
                    throw UnsupportedOperationException(
                        InventorySearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __search = null
            }
            val __aggregations : InventoryV5Aggregations?
            if (bundle.containsKey("aggregations")) {
                if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java) ||
                        Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
                    // Uses the same direct cast as search, so a wrongly typed value under
                    // "aggregations" also fails at this point.
                    __aggregations = bundle.get("aggregations") as InventoryV5Aggregations?
                } else {
                    throw UnsupportedOperationException(
                        InventoryV5Aggregations::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __aggregations = null
            }
            val __submodelId: String?
            if (bundle.containsKey("submodelId")) {
                __submodelId = bundle.getString("submodelId")
            } else {
                __submodelId = null
            }
            // The constructor takes year first, unlike the read order, so the arguments are passed
            // positionally in that order.
            return SearchResultsFragmentArgs(__year, __make, __model, __pubState,
                    __search, __aggregations, __submodelId)
        }

        /**
         * Follows the same rules as fromBundle, but each value comes straight from the handle's
         * typed get, with the type taken from the declared local. No class loader step is needed
         * here.
         */
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            SearchResultsFragmentArgs {
            val __make : String?
            if (savedStateHandle.contains("make")) {
                __make = savedStateHandle["make"]
            } else {
                __make = null
            }
            val __model : String?
            if (savedStateHandle.contains("model")) {
                __model = savedStateHandle["model"]
            } else {
                __model = null
            }
            val __year : String?
            if (savedStateHandle.contains("year")) {
                __year = savedStateHandle["year"]
            } else {
                throw IllegalArgumentException("Required argument \"year\" is missing and does not have an android:defaultValue")
            }
            val __pubState : String?
            if (savedStateHandle.contains("pubState")) {
                __pubState = savedStateHandle["pubState"]
            } else {
                __pubState = null
            }
            val __search : InventorySearch?
            if (savedStateHandle.contains("search")) {
                // Uses the same class check as fromBundle, and it runs only when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java) ||
                        Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    __search = savedStateHandle["search"]
                } else {
                    throw UnsupportedOperationException(
                        InventorySearch::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __search = null
            }
            val __aggregations : InventoryV5Aggregations?
            if (savedStateHandle.contains("aggregations")) {
                if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java) ||
                        Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
                    __aggregations = savedStateHandle["aggregations"]
                } else {
                    throw UnsupportedOperationException(
                        InventoryV5Aggregations::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __aggregations = null
            }
            val __submodelId : String?
            if (savedStateHandle.contains("submodelId")) {
                __submodelId = savedStateHandle["submodelId"]
            } else {
                __submodelId = null
            }
            return SearchResultsFragmentArgs(__year, __make, __model, __pubState, __search, __aggregations, __submodelId)
        }
    }
}
