/*
 * Menu entry record that Gson fills from JSON keys matching its property names.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class Chain(
    @SerializedName("menuId") val menuId: Long,
    @SerializedName("type") val type: String,
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("visibleId") val visibleId: Long,
    @SerializedName("visibleInvert") val visibleInvert: Boolean,
)
