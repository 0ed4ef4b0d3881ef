/*
 * Publishes LOADING_COMPLETED to the repository state holder mRepositoryStates.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

private fun TilesRepository.markLoadingCompletedFromChartUpdate1() {
    mRepositoryStates.value = TilesRepositoryStates.LOADING_COMPLETED
}
