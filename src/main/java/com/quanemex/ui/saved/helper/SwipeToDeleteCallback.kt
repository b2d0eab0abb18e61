package com.quanemex.ui.saved.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R

/**
 * Swipe-left-to-delete for a list. Rows cannot be dragged; while a row is swiped, a red
 * background with the delete icon is drawn in the space it uncovers. The subclass removes the
 * item in onSwiped.
 */
abstract class SwipeToDeleteCallback(context: Context) :
        ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_delete)
    private val background = ColorDrawable(Color.RED)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder): Boolean = false

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val itemView = viewHolder.itemView
        // Only a leftward swipe uncovers space on the right; dX is negative then.
        if (dX < 0) {
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            deleteIcon?.let { icon ->
                // The icon sits vertically centred, one margin in from the right edge.
                val itemHeight = itemView.bottom - itemView.top
                val iconHeight = icon.intrinsicHeight.coerceAtMost(itemHeight)
                val iconWidth = icon.intrinsicWidth.coerceAtMost(itemHeight)
                val margin = (itemHeight - iconHeight) / 2
                val top = itemView.top + margin
                val right = itemView.right - margin
                icon.setBounds(right - iconWidth, top, right, top + iconHeight)
                icon.draw(c)
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
