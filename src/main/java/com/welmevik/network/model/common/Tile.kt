/*
 * Describes a tile read from JSON by Gson, which, being Serializable, can also go through Java
 * serialization, and only its id may be null.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key tileListPrio fills priority and tileNameTextId fills tileVariantId, so renaming
 * these properties leaves the JSON keys unchanged.
 */
data class Tile(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("tileListPrio")
    var priority: Int,
    @SerializedName("tileNameTextId")
    var tileVariantId: String,
    @SerializedName("tileHelpText")
    var tileHelpText: String
) : Serializable
