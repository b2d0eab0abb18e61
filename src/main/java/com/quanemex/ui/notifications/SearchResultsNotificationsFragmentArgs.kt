/*
 * Holds the single required vins argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "vins". Both companion readers throw IllegalArgumentException
 * when the key is missing or its value is null, so every instance they build holds a non-null
 * string.
 */
package com.quanemex.ui.notifications

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchResultsNotificationsFragmentArgs(
    val vins: String
) : NavArgs {
    /**
     * Both writers use the same "vins" key that the readers expect, so the value round-trips
     * through either form.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = bundleOf("vins" to this.vins)

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("vins", this.vins)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultsNotificationsFragmentArgs {
            bundle.classLoader = SearchResultsNotificationsFragmentArgs::class.java.classLoader
            val __vins : String?
            if (bundle.containsKey("vins")) {
                __vins = bundle.getString("vins")
                if (__vins == null) {
                    throw IllegalArgumentException("Argument \"vins\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vins\" is missing and does not have an android:defaultValue")
            }
            return SearchResultsNotificationsFragmentArgs(__vins)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchResultsNotificationsFragmentArgs {
            val __vins : String?
            if (savedStateHandle.contains("vins")) {
                __vins = savedStateHandle["vins"]
                if (__vins == null) {
                    throw IllegalArgumentException("Argument \"vins\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vins\" is missing and does not have an android:defaultValue")
            }
            return SearchResultsNotificationsFragmentArgs(__vins)
        }
    }
}
