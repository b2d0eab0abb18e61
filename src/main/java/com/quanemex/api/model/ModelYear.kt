/*
 * Pairs a model with one year, its ids and publication states; sorting orders by year alone.
 */
package com.quanemex.api.model

data class ModelYear(
        val model: Model,
        val year: Int,
        val id: Long,
        val modelYearId: Long,
        val publicationStates: Set<ModelPublicationState>
) : Comparable<ModelYear> {
    override fun compareTo(other: ModelYear): Int = year.compareTo(other.year)
}
