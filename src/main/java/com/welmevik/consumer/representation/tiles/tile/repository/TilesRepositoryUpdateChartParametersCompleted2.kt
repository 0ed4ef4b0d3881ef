/*
 * Likewise sets mRepositoryStates to LOADING_COMPLETED.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

private fun TilesRepository.markLoadingCompletedFromChartUpdate2() {
    mRepositoryStates.value = TilesRepositoryStates.LOADING_COMPLETED
}
