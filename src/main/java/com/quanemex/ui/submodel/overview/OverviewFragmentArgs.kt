/*
 * Holds the arguments for the overview screen, a required SubModelDb and an optional link code,
 * and moves them to and from a Bundle or a SavedStateHandle. The keys "ARG_SUBMODEL" and
 * "modelLinkCode" are used on both the write and the read side, so a value round-trips only while
 * those strings stay the same. When writing, the code decides between Parcelable and Serializable
 * storage by checking SubModelDb's class at runtime. When reading, it rejects a missing or null
 * submodel with IllegalArgumentException, and a missing link code simply becomes null.
 */
package com.quanemex.ui.submodel.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

data class OverviewFragmentArgs(
        val ARGSUBMODEL: SubModelDb,
        val modelLinkCode: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the SubModelDb class, not on the instance, so every call takes the
        // same branch, and Parcelable wins if the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java)) {
            result.putParcelable("ARG_SUBMODEL", ARGSUBMODEL as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
            result.putSerializable("ARG_SUBMODEL", ARGSUBMODEL as Serializable)
        } else {
            // This is reached only if SubModelDb implements neither interface, and then nothing is
            // written to the bundle.
            throw UnsupportedOperationException(SubModelDb::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null link code is still written under its key, so fromBundle finds the key present and
        // reads null back.
        result.putString("modelLinkCode", this.modelLinkCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java)) {
            result.set("ARG_SUBMODEL", ARGSUBMODEL as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
            result.set("ARG_SUBMODEL", ARGSUBMODEL as Serializable)
        } else {
            throw UnsupportedOperationException(SubModelDb::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in toBundle, the link code key is always set, even when its value is null.
        result.set("modelLinkCode", this.modelLinkCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.quanemex.ui.submodel.overview.OverviewFragmentArgs {
            // Setting the class loader before any read lets the stored SubModelDb be resolved with
            // this class's loader when the bundle is unparcelled.
            bundle.classLoader = com.quanemex.ui.submodel.overview.OverviewFragmentArgs::class.java.classLoader
            val __aRGSUBMODEL : SubModelDb?
            if (bundle.containsKey("ARG_SUBMODEL")) {
                if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
                    // bundle.get returns the stored object however it was written, so one cast
                    // covers both the Parcelable and the Serializable case, and a value of another
                    // type fails with ClassCastException.
                    __aRGSUBMODEL = bundle.get("ARG_SUBMODEL") as SubModelDb?
                } else {
                    throw UnsupportedOperationException(SubModelDb::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected apart from a missing key, and
                // the two cases give different messages.
                if (__aRGSUBMODEL == null) {
                    throw IllegalArgumentException("Argument \"ARG_SUBMODEL\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ARG_SUBMODEL\" is missing and does not have an android:defaultValue")
            }
            val modelLinkCode : String?
            if (bundle.containsKey("modelLinkCode")) {
                modelLinkCode = bundle.getString("modelLinkCode")
            } else {
                modelLinkCode = null
            }
            return com.quanemex.ui.submodel.overview.OverviewFragmentArgs(__aRGSUBMODEL, modelLinkCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.quanemex.ui.submodel.overview.OverviewFragmentArgs {
            val __aRGSUBMODEL : SubModelDb?
            if (savedStateHandle.contains("ARG_SUBMODEL")) {
                // This is the same type check as in fromBundle, so both factories fail the same
                // way for an unsupported SubModelDb.
                if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java) ||
                    Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
                    __aRGSUBMODEL = savedStateHandle.get<SubModelDb?>("ARG_SUBMODEL")
                } else {
                    throw UnsupportedOperationException(SubModelDb::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__aRGSUBMODEL == null) {
                    throw IllegalArgumentException("Argument \"ARG_SUBMODEL\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ARG_SUBMODEL\" is missing and does not have an android:defaultValue")
            }
            val modelLinkCode : String?
            if (savedStateHandle.contains("modelLinkCode")) {
                modelLinkCode = savedStateHandle.get<String?>("modelLinkCode")
            } else {
                modelLinkCode = null
            }
            return com.quanemex.ui.submodel.overview.OverviewFragmentArgs(__aRGSUBMODEL,
                    modelLinkCode)
        }
    }
}
