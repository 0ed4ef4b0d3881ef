/*
 * Gson model of one operating-info category, holding a list of device parameters.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.DeviceParameter

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class OperatingInfoCategories(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("parameters")
    val parameters: ArrayList<DeviceParameter>?
)
