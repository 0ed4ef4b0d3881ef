package com.welmevik.consumer.representation.tiles.tileconfiguration.utils

import android.content.Context

/**
 * Interface to handle different TileType icon functions
 */
interface ITileTypeIconManager {

    /**
     * Fetches tile icon for tile type icon id and theme as [Int]
     */
    fun fetchIcon(iconId: Int, context: Context): Int

    /**
     * Fetches tile icon id for tile type
     */
    fun fetchIconId(iconId: String): Int
}
