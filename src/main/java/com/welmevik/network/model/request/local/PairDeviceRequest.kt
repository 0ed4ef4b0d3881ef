package com.welmevik.network.model.request.local

import com.google.gson.annotations.SerializedName

/**
 * Data class representing a request to pair a device.
 */
data class PairDeviceRequest(
    @SerializedName("identifier")
    val identifier: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: String = "Android"
)
