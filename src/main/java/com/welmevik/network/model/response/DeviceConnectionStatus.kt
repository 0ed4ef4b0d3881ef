/*
 * Gson model pairing a device id and name with its cloud connection state.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.CloudConnectionState

/**
 * Gson converts the connectionState value into the CloudConnectionState type instead of keeping it
 * as text.
 */
data class DeviceConnectionStatus(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("connectionState")
    val connectionState: CloudConnectionState
)
