package com.welmevik.core.utils.ui.swipe

/**
 * An adapter whose rows can be swiped away to the left.
 */
interface IItemSwipeTouchable {
    fun swipeLeft(position: Int)
}
