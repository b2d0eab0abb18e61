/*
 * Wraps a Model for a list item, with an editable display name.
 */
package com.quanemex.api.viewmodels

import com.quanemex.api.model.Model

data class ExpandedModelItemViewModel(
        val model: Model
) {

    /**
     * This is declared in the body, not the constructor, so it takes no part in equals, hashCode,
     * toString or copy.
     */
    var modelDisplayName: String = model.submodelName

}
