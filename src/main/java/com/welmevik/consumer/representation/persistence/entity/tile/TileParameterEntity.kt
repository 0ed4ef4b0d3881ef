/*
 * Pairs one nested parameter with its tile's type, icon, text and device id.
 */
package com.welmevik.consumer.representation.persistence.entity.tile

data class TileParameterEntity(
    val type: String,
    val icon: String?,
    var text: String?,
    val deviceId: String,
    val parameter: TileNestedParameterEntity
)
