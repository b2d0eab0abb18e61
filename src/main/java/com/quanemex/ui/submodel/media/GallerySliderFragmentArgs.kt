/*
 * Carries the gallery fragment's single required argument, the comma-separated "images" string, to
 * and from a Bundle or a SavedStateHandle under the key "images". Both readers reject a missing
 * key or a null value with IllegalArgumentException, so a built instance always holds a non-null
 * string.
 */
package com.quanemex.ui.submodel.media

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GallerySliderFragmentArgs(
    val images: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("images", this.images)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("images", this.images)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GallerySliderFragmentArgs {
            // Set before any read so the bundle resolves its values with this class's loader.
            bundle.classLoader = GallerySliderFragmentArgs::class.java.classLoader
            val __images : String?
            if (bundle.containsKey("images")) {
                __images = bundle.getString("images")
                if (__images == null) {
                    throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            return GallerySliderFragmentArgs(__images)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GallerySliderFragmentArgs {
            // Mirrors fromBundle, without the class loader step.
            val __images : String?
            if (savedStateHandle.contains("images")) {
                __images = savedStateHandle["images"]
                if (__images == null) {
                    throw IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue")
            }
            return GallerySliderFragmentArgs(__images)
        }
    }
}
