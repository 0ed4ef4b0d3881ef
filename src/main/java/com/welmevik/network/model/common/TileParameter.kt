/*
 * Holds one tile as Gson reads it: a type string, an optional icon and text, a device id and a
 * nested parameter object.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class TileParameter(
    @SerializedName("type") val type: String,
    @SerializedName("icon") val icon: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("parameter") val parameter: TileNestedParameter
)
