/*
 * Sealed common type of tile detail props; each one exposes a parameter id and a chart flag.
 */
package com.welmevik.consumer.representation.tiles.tile.props

sealed interface TileDetailsProps {
    val parameterId: String?
    val chart: Boolean?

}
