/*
 * Lets the swipe callback reorder, remove and restore list items without knowing the adapter type.
 */
package com.welmevik.consumer.representation.tiles.tile.utils

interface ITilesSwipeTouchable{
    fun move(fromPosition: Int, toPosition: Int): Boolean
    fun swipeLeft(currentPosition: Int)
    fun swipeRight(currentPosition: Int)
    fun updateMovingPosition()
    fun insertDeletedTile()
}
