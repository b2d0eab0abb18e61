/*
 * Carries the four required string arguments for IncentiveDetailFragment and converts them to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each property under a
 * key equal to its name. fromBundle and fromSavedStateHandle read those same keys back, so the key
 * strings must stay identical across all four methods. Both readers check the keys in the order
 * restrictions, bonus, startDate, endDate and throw IllegalArgumentException at the first one that
 * is absent or holds null. A round trip through either container therefore yields an equal
 * instance.
 */
package com.quanemex.ui.submodel.inventory.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for IncentiveDetailFragment: the restrictions, bonus amount
 * and validity dates of an incentive.
 */

data class IncentiveDetailFragmentArgs(
    val restrictions: String,
    val bonus: String,
    val startDate: String,
    val endDate: String
) : NavArgs {
    /**
     * Every value goes under its property name; fromBundle looks for exactly these keys, so
     * renaming one here alone would make fromBundle report it as missing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("restrictions", this.restrictions)
        result.putString("bonus", this.bonus)
        result.putString("startDate", this.startDate)
        result.putString("endDate", this.endDate)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read the result back unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("restrictions", this.restrictions)
        result.set("bonus", this.bonus)
        result.set("startDate", this.startDate)
        result.set("endDate", this.endDate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncentiveDetailFragmentArgs {
            // The loader is set before any key is checked, so any unparcelling done by the later
            // reads uses this class's loader.
            bundle.classLoader = IncentiveDetailFragmentArgs::class.java.classLoader
            val __restrictions : String?
            if (bundle.containsKey("restrictions")) {
                __restrictions = bundle.getString("restrictions")
                // containsKey is true even for a key stored with a null value, so this second
                // check is what keeps null out of the non-null property.
                if (__restrictions == null) {
                    throw IllegalArgumentException("Argument \"restrictions\" is marked as non-null but was passed a null value.")
                }
            } else {
                // None of the four arguments has a default, so a missing key is always an error
                // rather than a fallback.
                throw IllegalArgumentException("Required argument \"restrictions\" is missing and does not have an android:defaultValue")
            }
            val __bonus : String?
            if (bundle.containsKey("bonus")) {
                __bonus = bundle.getString("bonus")
                if (__bonus == null) {
                    throw IllegalArgumentException("Argument \"bonus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bonus\" is missing and does not have an android:defaultValue")
            }
            val __startDate : String?
            if (bundle.containsKey("startDate")) {
                __startDate = bundle.getString("startDate")
                if (__startDate == null) {
                    throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }
            val __endDate : String?
            if (bundle.containsKey("endDate")) {
                __endDate = bundle.getString("endDate")
                if (__endDate == null) {
                    throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four keys held non-null strings; the positional order matches
            // the constructor.
            return IncentiveDetailFragmentArgs(__restrictions,__bonus,__startDate,__endDate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IncentiveDetailFragmentArgs {
            // Mirrors fromBundle key for key, so both readers accept and reject the same inputs;
            // only the exception messages differ slightly.
            val __restrictions : String?
            if (savedStateHandle.contains("restrictions")) {
                // The indexed getter is generic; the declared String? type of the variable fixes
                // the type it is read as.
                __restrictions = savedStateHandle["restrictions"]
                if (__restrictions == null) {
                    throw IllegalArgumentException("Argument \"restrictions\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"restrictions\" is missing and does not have an android:defaultValue")
            }
            val __bonus : String?
            if (savedStateHandle.contains("bonus")) {
                __bonus = savedStateHandle["bonus"]
                if (__bonus == null) {
                    throw IllegalArgumentException("Argument \"bonus\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bonus\" is missing and does not have an android:defaultValue")
            }
            val __startDate : String?
            if (savedStateHandle.contains("startDate")) {
                __startDate = savedStateHandle["startDate"]
                if (__startDate == null) {
                    throw IllegalArgumentException("Argument \"startDate\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
            }
            val __endDate : String?
            if (savedStateHandle.contains("endDate")) {
                __endDate = savedStateHandle["endDate"]
                if (__endDate == null) {
                    throw IllegalArgumentException("Argument \"endDate\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all four checks pass, with the same argument order as fromBundle.
            return IncentiveDetailFragmentArgs(__restrictions,__bonus,__startDate,__endDate)
        }
    }
}
