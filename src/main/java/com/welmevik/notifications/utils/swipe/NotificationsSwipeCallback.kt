/*
 * Draws and handles left swipes on notification list rows, and hands each completed swipe to the
 * page adapter. ItemTouchHelper checks isItemViewSwipeEnabled and getSwipeDirs to decide whether a
 * row may move. While the gesture runs, it calls onChildDraw on each frame, which paints a
 * coloured strip with an icon behind the row. When the row leaves, it calls onSwiped once. Swipes
 * stay off until a caller sets swipeable to true.
 */
package com.welmevik.notifications.utils.swipe

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.view.NotificationsPageAdapter

import kotlin.math.abs

/**
 * Passing 0 drag directions and only LEFT means rows can never be dragged and can only be swiped
 * towards the left edge.
 */
internal class NotificationsSwipeCallback(
    listener: NotificationsPageAdapter,
    private val type: SystemType?
) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The adapter is held only through its swipe interface, so this class reaches nothing on it
     * but swipeLeft.
     */
    private val listener: INotificationsSwipeTouchable = listener

    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    /**
     * False by default, and read at each gesture start through isItemViewSwipeEnabled.
     */
    var swipeable = false

    override fun isItemViewSwipeEnabled() = swipeable

    // Items of view type 2 cannot be swiped.
    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int =
        if (viewHolder.itemViewType == 2) 0 else super.getSwipeDirs(recyclerView, viewHolder)

    /**
     * Always false, so no row is ever moved to another position.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    // -1 is RecyclerView's invalid view type.
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT && viewHolder.itemViewType != -1)
            // Passes the row's index in the whole adapter, not its index within any nested
            // adapter.
            listener.swipeLeft(viewHolder.absoluteAdapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        val itemView = viewHolder.itemView

        val itemHeight = itemView.bottom - itemView.top
        // A released row back at rest (dX 0, finger up) counts as cancelled, so no coloured strip
        // is drawn for it.
        val isCanceled = dX == 0f && !isCurrentlyActive

        // Type 1 rows show a trashcan for LOCAL systems and an archive icon otherwise, and type 2
        // rows always show the trashcan. Type -1 returns without drawing anything, even the
        // default drawing, and any other type throws. The !! assumes each drawable resolves.
        val icon = when (viewHolder.itemViewType) {
            1 -> {
                if (type == SystemType.LOCAL) {
                    ContextCompat.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.ic_trashcan
                    )!!
                } else {
                    ContextCompat.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.ic_notification_archive
                    )!!
                }
            }
            -1 -> return
            2 -> {
                ContextCompat.getDrawable(viewHolder.itemView.context, R.drawable.ic_trashcan)!!
            }
            else -> throw IllegalStateException("Wrong viewHolder's type, cannot define an appropriate background icon for the item.")
        }

        val intrinsicWidth = icon.intrinsicWidth
        val intrinsicHeight = icon.intrinsicHeight

        when {
            // With the CLEAR transfer mode, the rectangle from the row's shifted right edge to its
            // right edge is erased rather than painted.
            isCanceled -> c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint
            )
            else -> {
                // The strip grows from the right edge by the swipe distance. A left swipe gives a
                // negative dX, so with dX -300 the strip spans the rightmost 300 pixels.
                val background = ColorDrawable(
                    ResourcesCompat.getColor(
                        itemView.resources,
                        R.color.colorNegativeButton,
                        null
                    )
                )
                background.setBounds(
                    (itemView.right + dX).toInt(),
                    itemView.top,
                    itemView.right,
                    itemView.bottom
                )

                // The icon is inset from the right by the same margin as from the top. With row
                // height 200 and a 48x48 icon the margin is (200-48)/2 = 76, so the icon spans
                // right-124 to right-76 horizontally and top+76 to top+124 vertically.
                val iconTop = itemView.top + (itemHeight - intrinsicHeight) / 2
                val iconLeft = itemView.right - (itemHeight - intrinsicHeight) / 2 - intrinsicWidth
                val iconRight = itemView.right - (itemHeight - intrinsicHeight) / 2
                background.draw(c)

                icon.setBounds(
                    iconLeft,
                    iconTop,
                    iconRight,
                    iconTop + intrinsicHeight
                )
                icon.draw(c)

                itemView.apply {
                    // The row fades as it travels. On a 1000-pixel-wide row, dX -300 gives alpha 1
                    // - 300/1000 = 0.7, reaching 0 at a full-width swipe.
                    val alpha = 1f - abs(dX) / width
                    viewHolder.itemView.alpha = alpha
                    viewHolder.itemView.translationX = dX
                }
            }
        }
        // The default drawing also sets the row's translation from dX, which the cancelled branch
        // relies on since it never moves the row itself.
        super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }
}
