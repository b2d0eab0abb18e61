package com.quanemex.util

import java.util.Locale

/**
 * Maps an inventory engine type to two texts: the model value, the word a trim name uses when it
 * already names the engine (e.g. "Hybrid" in "Hybrid LE"), and the display text appended to a trim
 * that does not. Gas engines have no entry, since a trim never names them.
 */
object EngineTypeMapping {

    private class EngineType(val modelValue: String, val display: String)

    /**
     * Keys must stay lowercase because both lookups lowercase their input first.
     */
    private val engineTypes: Map<String, EngineType> = hashMapOf(
            "hybrid" to EngineType("Hybrid", "Hybrid"),
            "mild hybrid" to EngineType("Hybrid", "Mild Hybrid"),
            "plug-in hybrid" to EngineType("Hybrid", "Plug-In Hybrid"),
            "electric" to EngineType("Electric", "Electric"),
            "electric (fuel cell)" to EngineType("Fuel Cell", "Fuel Cell"),
            "diesel" to EngineType("Diesel", "Diesel"),
            "flex-fuel (ffv)" to EngineType("FFV", "Flex Fuel"),
            "natural gas (cng)" to EngineType("CNG", "CNG")
    )

    /**
     * Null for an engine type without an entry, such as "gas". The caller compares the result
     * with the trim case-sensitively.
     */
    fun getEngineTypeModelValue(engineType: String): String? =
            engineTypes[engineType.lowercase(Locale.ROOT)]?.modelValue

    /**
     * Null for an engine type without an entry, such as "gas".
     */
    fun getEngineTypeDisplay(engineType: String): String? =
            engineTypes[engineType.lowercase(Locale.ROOT)]?.display
}
