package com.welmevik.consumer.representation.tiles.selecttile.repository

import androidx.lifecycle.LiveData
import com.welmevik.network.model.common.Tile

/**
 * The tiles the cloud offers for a system: the defaults of the home tab and the choices of the
 * select-tile dialog.
 */
interface ISelectTileRepository {
    fun getTileList(): LiveData<List<Tile>>
    fun fetchTiles(systemId: String)
    suspend fun fetchTilesAwait(systemId: String): List<Tile>
}
