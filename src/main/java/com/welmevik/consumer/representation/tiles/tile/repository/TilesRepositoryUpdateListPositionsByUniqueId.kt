/*
 * Cancels job, then writes each tile id's list index as its zero-based position.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

internal fun TilesRepository.updateListPositionsByUniqueId(
    tileIds: List<Int>
) {
    job?.cancel()
    tileIds.forEachIndexed { position, uniqueId ->
        tileDao.updatePosition(uniqueId, position)
    }
}
