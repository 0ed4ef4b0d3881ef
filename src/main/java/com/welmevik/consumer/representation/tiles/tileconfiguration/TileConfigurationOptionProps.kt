package com.welmevik.consumer.representation.tiles.tileconfiguration

/**
 * One reading shown on a tile (left or right) or charted in it.
 */
class TileConfigurationOptionProps(
    @JvmField val parameterId: String,
    @JvmField val label: String?,
    @JvmField val reading: String?,
    @JvmField val unit: String?
)
