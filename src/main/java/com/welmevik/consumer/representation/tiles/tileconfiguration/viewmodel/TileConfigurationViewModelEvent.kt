/*
 * Signals the tile configuration view model sends to its view, wrapped in Events on tileMediator.
 */
package com.welmevik.consumer.representation.tiles.tileconfiguration.viewmodel

enum class TileConfigurationViewModelEvent {
    ON_DIALOG_BACK_CLICK,
    SHOW_ERROR_MESSAGE,
    SHOW_CONNECTION_MESSAGE
}
