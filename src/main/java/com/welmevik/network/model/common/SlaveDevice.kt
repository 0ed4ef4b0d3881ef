package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Model class representing slave device details.
 */
data class SlaveDevice(
    @SerializedName("slaveDeviceId") val slaveDeviceId: Int,
    @SerializedName("productName") val productName: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("serialId") val serialId: String,
    @SerializedName("connectionState") val connectionState: CloudConnectionState?,
    @SerializedName("firmware") val firmware: Firmware?,
)
