/*
 * Groups Model entries under one name for an expandable list row, with rows sorted
 * case-insensitively by display name. A one-model group shows that model's name and cannot expand;
 * larger groups show the group name and change text color when isExpanded is set.
 */
package com.quanemex.api.viewmodels

import android.graphics.Color

import com.quanemex.api.model.Model

import java.util.ArrayList

data class ModelItemViewModel constructor(val modelName : String, val models : ArrayList<Model>) : Comparable<ModelItemViewModel> {
    override fun compareTo(other: ModelItemViewModel): Int {
        return this.modelDisplayName.compareTo(other.modelDisplayName, ignoreCase = true)
    }

    val modelDisplayName : String get() {
        if (this.models.size == 1) {
            return this.models.first().name
        } else {
            return this.modelName
        }
    }

    /**
     * Declared in the class body, so equals, hashCode and copy ignore it.
     */
    var isExpanded : Boolean = false

    val textColor: Int
        get() {
            if (this.isExpanded) {
                return Color.rgb(0, 105, 191)
            } else {
                return Color.rgb(85, 85, 85)
            }
        }

    val isExpandable : Boolean get() { return this.models.size != 1 }
}
