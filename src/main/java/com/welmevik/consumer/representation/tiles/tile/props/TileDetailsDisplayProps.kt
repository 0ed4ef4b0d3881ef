package com.welmevik.consumer.representation.tiles.tile.props

import com.welmevik.network.model.common.ParameterEnumValues

/**
 * A read-only reading in the tile's details; tileIcon marks the reading whose enum icon the tile
 * shows.
 */
class TileDetailsDisplayProps(
    override val parameterId: String,
    @JvmField val label: String?,
    val deviceId: String,
    @JvmField val value: String,
    @JvmField val unit: String?,
    val enumValues: List<ParameterEnumValues>,
    val tileIcon: Boolean,
    override val chart: Boolean,
    val isVisible: Boolean
) : TileDetailsProps
