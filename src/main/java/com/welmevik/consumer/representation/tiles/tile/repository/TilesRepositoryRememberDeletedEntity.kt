package com.welmevik.consumer.representation.tiles.tile.repository

/**
 * Cancels the pending job, deletes the tile at that position and keeps it in lastDeletedTile.
 */
private fun TilesRepository.rememberDeletedEntity(position: Int, systemId: String) {
    job?.cancel()
    val tileEntity = tileDao.getTileConfigurationByPosition(
        systemId = systemId,
        position = position
    )
    tileDao.deleteTileConfigurationByUniqueId(uniqueId = tileEntity.uniqueId)
    lastDeletedTile = tileEntity
}
