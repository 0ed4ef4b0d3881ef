/*
 * Receives the tile type picked in the select-tile dialog.
 */
package com.welmevik.consumer.representation.tiles.selecttile

interface ISelectTileListener {
    fun onTileSelected(props: SelectTileProps)
}
