/*
 * Wraps the "devices" JSON array, each element parsed as a DeviceResponse.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class LocalDeviceListResponse(
    @SerializedName("devices") val devices : List<DeviceResponse>
)
