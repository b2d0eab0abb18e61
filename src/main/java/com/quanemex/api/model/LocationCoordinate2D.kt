/*
 * A nullable latitude and longitude pair, which, unlike its neighbors, is neither Parcelable nor
 * Gson-annotated.
 */
package com.quanemex.api.model

data class LocationCoordinate2D(
    val latitude: Double?,
    val longitude: Double?,
)
