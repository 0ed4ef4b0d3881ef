package com.welmevik.consumer.representation.tiles.tile.listeners

import com.welmevik.consumer.representation.tiles.tile.props.TileProps

/**
 * Taps on the home tab's tiles, on its add-tile button and on the smart guide's start button.
 */
interface ITilesListener {
    fun onTileClick(tile: TileProps)
    fun showSelectTile()
    fun startSmartGuide()
}
