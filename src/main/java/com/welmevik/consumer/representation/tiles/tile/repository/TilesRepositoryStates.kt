/*
 * Lists the load and result states a tiles repository reports, keeping server errors apart from
 * other errors.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

enum class TilesRepositoryStates {
    LOADING,

    LOADING_COMPLETED,

    ERROR,

    SERVER_ERROR,

    SUCCESS
}
