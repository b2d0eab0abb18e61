/*
 * Wraps a saved make/model profile entry and exposes its fields for display, adding fallback text
 * and a combined year, make and model label.
 */
package com.quanemex.api.viewmodels

import com.quanemex.firebase.model.UniversalProfileMakeModel

class SavedModelViewModel(var makeModel: UniversalProfileMakeModel) {

    // region properties
    val model: String?
        get() = makeModel.model
    val subModel: String?
        get() = makeModel.subModel


    val subModelDisplayText: String
        get() = makeModel.subModel ?: "N/A"

    val make: String?
        get() = makeModel.make

    /**
     * Joins year, make and model with spaces, with no fallback for null parts.
     */
    val makeModelYearDisplayText: String
        get() = "${makeModel.year} ${makeModel.make} ${makeModel.model}"

    val year: Int?
        get() = makeModel.year

    val modelLinkCode: String?
        get() = makeModel.modelLinkCode

    /**
     * Takes the first carAge entry, and is null when carAge is null.
     */
    val pubState: String?
        get() = makeModel.carAge?.get(0)
    // endregion
}
