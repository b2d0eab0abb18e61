package com.quanemex.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager without predictive item animations. The lists that use it are refilled
 * or cleared from outside while a layout may be pending, and predictive layout of items that are
 * no longer in the adapter makes RecyclerView throw "Inconsistency detected".
 */
class LinearLayoutManagerWrapper(
        context: Context?,
        orientation: Int,
        reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
