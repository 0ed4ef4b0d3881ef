/*
 * Drives drag-to-reorder and swipe gestures on the tiles list through ItemTouchHelper, passing
 * each gesture to the adapter through ITilesSwipeTouchable. During a drag, move is called on every
 * step and a flag is set, so clearView calls updateMovingPosition once when the gesture ends. A
 * left swipe removes the item and shows an undo snackbar that calls insertDeletedTile. A right
 * swipe is passed on only for view type 0. While an item is swiped, onChildDraw paints a colored
 * background and an icon behind it and fades the item.
 */
package com.welmevik.consumer.representation.tiles.tile.utils

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.tiles.tile.view.TilesAdapter

import kotlin.math.abs

/**
 * The flags passed to the superclass are defaults; getMovementFlags overrides them per item.
 */
class TilesSwipeCallback(
    adapter: TilesAdapter,
    activity: FragmentActivity
):ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
){
    /**
     * Kept as the interface type, so only the gesture methods are used from the adapter.
     */
    private val adapter: ITilesSwipeTouchable = adapter

    private val activity: Activity = activity

    /**
     * Starts as null before any move; the == true check in clearView treats null the same as
     * false.
     */
    private var mNeedUpdates:Boolean? = null

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (mNeedUpdates == true) {
            adapter.updateMovingPosition()
            mNeedUpdates = false
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        var dragFlags = 0
        var swipeFlags = 0
        // Items of view type 1 and items showing the button group can't be dragged or swiped
        val btGroupVisible =  (viewHolder.itemViewType == 1 || viewHolder.itemView.findViewById<RelativeLayout>(R.id.btGroup)?.visibility == View.VISIBLE)


        if(!btGroupVisible) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            // Items of view type 2 only swipe left, and not at all while their layout 2131362787 is shown
            swipeFlags = if (viewHolder.itemViewType != 2) {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (viewHolder.itemView.findViewById<LinearLayout>(2131362787)?.visibility == View.VISIBLE) {
                0
            } else {
                ItemTouchHelper.LEFT
            }
        }

        // When the button group is visible, both flags stay 0 and the item can be neither dragged
        // nor swiped.
        val flags =  makeMovementFlags(dragFlags, swipeFlags)
        return flags
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only swipes get custom drawing; drags fall through to the default drawing in super.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            val itemView = viewHolder.itemView
            var icon: Drawable
            val background: ColorDrawable
            val deleteVector: Int = R.drawable.ic_trashcan
            // The trash icon's intrinsic size is measured here and also used for the settings icon
            // on right swipes.
            icon = ContextCompat.getDrawable(itemView.context, deleteVector)!!
            val intrinsicWidth : Int = icon.intrinsicWidth
            val intrinsicHeight : Int = icon.intrinsicHeight
            val itemHeight = itemView.bottom - itemView.top

            val iconMargin = 32
            // Centers the icon vertically. Example: an item 200 px tall with a 48 px icon gives
            // iconTop = top + 76.
            val iconTop: Int  = itemView.top + (itemHeight - intrinsicHeight) / 2
            val iconBottom: Int  = iconTop + intrinsicHeight
            val iconLeft :Int
            val iconRight :Int
            // A positive dX is a right swipe: the background is drawn from the left edge, with the
            // icon placed at the left margin.
            if (dX > 0) {

                val settingsVector: Int = R.drawable.ic_settings
                val backgroundColor = R.color.colorNeutralButton
                icon = ContextCompat.getDrawable(itemView.context, settingsVector)!!
                val backgroundColorResource: Int = ResourcesCompat.getColor(itemView.resources, backgroundColor, null)

                background = ColorDrawable(backgroundColorResource)
                // The background grows from x = 0 to the item's shifted left edge, so it fills
                // exactly the space the item uncovers.
                background.setBounds(
                    0, itemView.top, (itemView.left + dX).toInt(), itemView.bottom
                )
                iconLeft = iconMargin
                iconRight = iconLeft + intrinsicWidth
            } else {
                val backgroundColor = R.color.colorNegativeButton
                val backgroundColorResource: Int = ResourcesCompat.getColor(itemView.resources, backgroundColor, null)

                background = ColorDrawable(backgroundColorResource)
                // For a left swipe, dX is negative, so the background runs from right + dX to the
                // right edge.
                background.setBounds(
                    (itemView.right + dX).toInt(),
                    itemView.top, itemView.right,
                    itemView.bottom
                )
                iconLeft = itemView.right - iconMargin - intrinsicWidth
                iconRight = itemView.right - iconMargin
            }
            background.draw(c)
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
            icon.draw(c)

            // The item fades as it travels. Example: dX = -540 on a 1080 px wide item gives an
            // alpha of 0.5.
            val alpha = 1.0f - abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        }

        // Always called, so drags and the final swipe animation still get the default handling.
        super.onChildDraw(c,  recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Marks that positions changed, so clearView runs updateMovingPosition once the drag ends.
        mNeedUpdates = true
        // Uses absolute positions from both holders; the adapter's Boolean result tells
        // ItemTouchHelper whether the move was accepted.
        return adapter.move(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        if(direction == ItemTouchHelper.LEFT){
            val currentPosition = viewHolder.absoluteAdapterPosition
            adapter.swipeLeft(currentPosition)
            // The !! throws if the hosting activity has no snackbarCoordinator view.
            val coordinatorLayout = activity.findViewById<View>(R.id.snackbarCoordinator)!!
            val snackBarMessage = coordinatorLayout.resources.getText(R.string.tile_removed)
            val mySnackbar = Snackbar.make(coordinatorLayout, snackBarMessage, Snackbar.LENGTH_LONG)
            // The undo action asks the adapter to put the removed tile back.
            mySnackbar.setAction(mySnackbar.context.getText(R.string.undo)) {
                adapter.insertDeletedTile()
            }
            // Reaches into the snackbar's first child to recolor the action button's text.
            val contentLayout =
                (mySnackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
            contentLayout.actionView.setTextColor(Color.YELLOW)
            mySnackbar.show()
        }else if (viewHolder.itemViewType == 0){
            val currentPosition = viewHolder.absoluteAdapterPosition
            adapter.swipeRight(currentPosition)
        }
    }

    /**
     * A fling must be eight times faster than the default before it counts as a swipe. Example: a
     * default of 120 becomes 960.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        return defaultValue * 8;
    }
}
