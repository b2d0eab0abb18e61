/*
 * Maps a fixed set of generic color names to comma-separated red,green,blue strings, filled once
 * when the object is first used; lookups need an exact, case-sensitive name match.
 */
package com.quanemex.util

import java.util.HashMap

/**
 * Object for mapping generic color name to RGB string.
 */
object GenericColorRGBMapping {
    private val colorMap = HashMap<String, String>()

    init {
        // Runs once, on first access to the object, so the map is full before any getColorRGB
        // call.
        initColorMap()
    }

    private fun initColorMap() {
        colorMap["Dark Blue"] = "38,58,117"
        colorMap["Black"] = "0,0,0"
        colorMap["Dark Green"] = "25,72,30"
        colorMap["Dark Brown"] = "84,59,52"
        colorMap["Dark Red"] = "154,46,36"
        colorMap["Gold"] = "176,151,67"
        colorMap["Gray"] = "106,115,122"
        colorMap["Light Blue"] = "157,180,198"
        colorMap["Light Brown"] = "198,180,144"
        colorMap["Light Green"] = "47,96,49"
        colorMap["Off White/Cream"] = "238,221,175"
        colorMap["Orange"] = "239,108,0"
        colorMap["Purple"] = "121,75,122"
        colorMap["Red"] = "255,0,0"
        colorMap["Silver"] = "149,152,161"
        colorMap["White"] = "255,255,255"
        colorMap["Yellow"] = "252,206,22"
    }

    fun getColorRGB(color: String): String {
        // An unknown or differently cased name yields an empty string rather than null, so callers
        // must test for emptiness.
        return colorMap[color]?:""
    }
}
