/*
 * Fetches a system's tiles and, if there are any, fetches their configuration, then updates the
 * user's cached tiles in the background. The invoke returns before that cache update finishes,
 * because the update runs in GlobalScope rather than the caller's scope.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DefaultTilesOfSystemLoader(
    private val repository: TilesRepository,
    private val systemId: String,
    private val userId: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        val deferred = coroutineScope.async {
            repository.selectTileRepository.fetchTilesAwait(systemId)
        }

        if (deferred.await()
                .isEmpty()
        )
            return

        // Awaiting again returns the same completed result without fetching twice.
        val tileInfo = deferred.await()
        val defaultTiles = repository.fetchTilesConfiguration(
            tileInfo,
            systemId
        )

        GlobalScope.launch(Dispatchers.Default) {
            mapAndUpdateCachedTiles(
                repository,
                userId,
                systemId,
                defaultTiles
            )
        }
    }
}
