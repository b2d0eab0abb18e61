package com.quanemex.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list, in pixels: horizontalSpace between neighbouring items,
 * firstItemSpace before the first item and lastItemSpace after the last one. Example:
 * (32, 48, 48) puts 48 px at both ends of the row and 32 px between cards.
 */
class HorizontalSpaceItemDecoration(
        private val horizontalSpace: Int,
        private val firstItemSpace: Int,
        private val lastItemSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and keeps no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Each item carries the gap after it, so the gap between two items is counted once.
        outRect.left = if (position == 0) firstItemSpace else 0
        outRect.right = if (position == state.itemCount - 1) lastItemSpace else horizontalSpace
    }
}
