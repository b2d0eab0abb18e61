/*
 * Pairs a ModelYear with its publication state; getModelNiceId reads the nice id through
 * modelYear.model, and both fields can be reassigned.
 */
package com.quanemex.api.viewmodels

import com.quanemex.api.model.ModelPublicationState
import com.quanemex.api.model.ModelYear

data class ModelYearItemViewModel constructor(var publicationState: ModelPublicationState,
                                              var modelYear: ModelYear) {

    fun getModelNiceId() : String {
        return this.modelYear.model.niceId
    }
}
