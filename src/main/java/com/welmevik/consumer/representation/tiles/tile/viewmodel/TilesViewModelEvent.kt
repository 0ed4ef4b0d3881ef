package com.welmevik.consumer.representation.tiles.tile.viewmodel

/**
 * Messages the tiles screen shows instead of changing a setting.
 */
enum class TilesViewModelEvent {
    DEVICE_OFFLINE,
    NO_ACCESS,
    NO_SUBSCRIPTION
}
