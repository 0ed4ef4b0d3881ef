/*
 * Gson model of one allowed value of an enumerated parameter.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * value is the stored choice; text and icon are optional display data.
 */
data class ParameterEnumValues(
    @SerializedName("value")
    val value: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("icon")
    val icon: String?
)
