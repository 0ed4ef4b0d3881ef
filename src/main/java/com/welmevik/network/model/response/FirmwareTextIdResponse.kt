/*
 * One firmware text, made of an id and a text, both read as strings from JSON.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class FirmwareTextIdResponse(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
)
