/*
 * Reserves room under every row but the last and paints the divider there, both only after
 * setDrawable. Until then, nothing is drawn or offset. getItemOffsets adds the divider's height
 * below the row, and onDraw fills that gap.
 */
package com.welmevik.consumer.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [setDrawable]'s divider below every row but the last.
 */
class DividerItemDecorator(context: Context) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The last adapter position is itemCount - 1: with 5 items, rows 0 to 3 get a divider
            // and row 4 doesn't; with no adapter the threshold is -1 and no row gets one.
            if (parent.getChildAdapterPosition(child) >= (parent.adapter?.itemCount ?: 0) - 1) continue
            // The divider starts below the row's bottom margin and spans the parent's width within
            // its horizontal padding.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // Uses the same last-row rule as onDraw, so the space and the drawing always match.
        if (parent.getChildAdapterPosition(view) < (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = drawable.intrinsicHeight
        }
    }
}
