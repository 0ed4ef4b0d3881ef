/*
 * Fetches a system's tiles from the network. fetchTiles publishes them through getTileList, while
 * fetchTilesAwait returns them directly to a suspending caller.
 */
package com.welmevik.consumer.representation.tiles.selecttile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Tile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectTileRepository(private val networkService: INetworkService) : ISelectTileRepository {

    /**
     * Holds the latest result; it stays unset until the first fetchTiles finishes.
     */
    private val tileList = MutableLiveData<List<Tile>>()

    override fun getTileList(): LiveData<List<Tile>> = tileList

    override fun fetchTiles(systemId: String) {
        // The request runs on IO and the result is set on Main, because LiveData's value may only
        // be set on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val tiles = fetchTilesAwait(systemId)
            withContext(Dispatchers.Main) {
                tileList.value = tiles
            }
        }
    }

    /**
     * An error gives an empty list.
     */
    override suspend fun fetchTilesAwait(systemId: String): List<Tile> {
        val result = networkService.fetchSystemTilesAsync(systemId)
        return if (result is NetworkRequestResult.Success) result.data else emptyList()
    }
}
