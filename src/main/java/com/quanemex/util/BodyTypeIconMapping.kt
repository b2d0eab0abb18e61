/*
 * Maps body-type names to drawable resource ids and loads the matching icon from the given
 * Context. The table is filled once during construction and only read afterwards. Several names
 * share one icon, so "koup" and "coupe" both map to the coupe drawable.
 */
package com.quanemex.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.quanemex.R
import java.util.Locale

class BodyTypeIconMapping(val context: Context) {

    /**
     * Every key is lowercase, so input has to be lowercased before it can match.
     */
    private val bodyTypeIcons: HashMap<String, Int> = HashMap()

    init {
        initIconMap()
    }

    private fun initIconMap() {
        bodyTypeIcons["cargo van"] = R.drawable.minivan
        bodyTypeIcons["convertible"] = R.drawable.convertible
        bodyTypeIcons["coupe"] = R.drawable.coupe
        bodyTypeIcons["crewmax"] = R.drawable.truck
        bodyTypeIcons["crossover"] = R.drawable.crossover
        bodyTypeIcons["diesel"] = R.drawable.diesel
        bodyTypeIcons["electric"] = R.drawable.electric
        bodyTypeIcons["hatchback"] = R.drawable.hatchback
        bodyTypeIcons["hybrid"] = R.drawable.hybrid
        bodyTypeIcons["koup"] = R.drawable.coupe
        bodyTypeIcons["luxury"] = R.drawable.sedan
        bodyTypeIcons["minivan"] = R.drawable.minivan
        bodyTypeIcons["natural gas"] = R.drawable.natural_gas
        bodyTypeIcons["sedan"] = R.drawable.sedan
        bodyTypeIcons["suv"] = R.drawable.suv
        bodyTypeIcons["truck"] = R.drawable.truck
        bodyTypeIcons["truck - crew cab"] = R.drawable.truck
        bodyTypeIcons["truck - regular cab"] = R.drawable.truck_small
        bodyTypeIcons["truck - extended cab"] = R.drawable.truck
        bodyTypeIcons["pickup"] = R.drawable.truck
        bodyTypeIcons["wagon"] = R.drawable.wagon
        bodyTypeIcons["station wagon"] = R.drawable.wagon
        bodyTypeIcons["van"] = R.drawable.minivan
        bodyTypeIcons["full size van"] = R.drawable.minivan
    }

    fun getDrawableForBodyType(bodyType: String): Drawable? {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "Truck - Regular
        // Cab" becomes "truck - regular cab" and resolves to truck_small.
        val typeVal: Int? = bodyTypeIcons[bodyType.lowercase(Locale.ROOT)]

        if (typeVal != null) {
            return context.getDrawable(typeVal)
        }
        // Unknown body types give null, and callers can fall back to getPlaceHolderImage.
        return null
    }

    /**
     * Looks up the key as given, without lowercasing, so "SUV" returns null while "suv" returns
     * the suv icon id.
     */
    fun getLogoIdForBodyType(bodyType: String): Int? = bodyTypeIcons[bodyType]

    fun getPlaceHolderImage(): Drawable? = context.getDrawable(R.drawable.placeholder)
}
