/*
 * Signals that loading is finished by overwriting the repository state with LOADING_COMPLETED.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

class ParametersPointsCompletion(
    private val repository: TilesRepository
) {
    operator fun invoke() {
        repository.mRepositoryStates.value = TilesRepositoryStates.LOADING_COMPLETED
    }
}
