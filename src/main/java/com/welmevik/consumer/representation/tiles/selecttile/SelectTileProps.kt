package com.welmevik.consumer.representation.tiles.selecttile

import com.welmevik.network.model.common.Tile

/**
 * One tile type the select-tile dialog offers.
 */
class SelectTileProps(
    @JvmField val name: String,
    val tile: Tile
)
