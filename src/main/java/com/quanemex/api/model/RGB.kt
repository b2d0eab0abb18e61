/*
 * Holds three nullable integer color channels, with no range checks.
 */
package com.quanemex.api.model

data class RGB(
    val r: Int?,
    val g: Int?,
    val b: Int?
)
