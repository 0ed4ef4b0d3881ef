package com.welmevik.core.utils.ui.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes a row swiped to the left on to the adapter, which deletes it.
 */
class SwipeToDeleteCallback(private val adapter: IItemSwipeTouchable) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.swipeLeft(viewHolder.adapterPosition)
    }
}
