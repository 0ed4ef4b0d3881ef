/*
 * Gson model of one slave device's firmware state: current and pending versions, update status and
 * sub-status, package URI and an in-progress flag.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * slaveDeviceId is numeric, while firmwareId and both update statuses are kept as strings.
 */
data class DeviceSlaves(
    @SerializedName("slaveDeviceId")
    val slaveDeviceId: Int,
    @SerializedName("firmwareId")
    val firmwareId: String,
    @SerializedName("currentFwVersion")
    val currentFwVersion: String,
    @SerializedName("pendingFwVersion")
    val pendingFwVersion: String,
    @SerializedName("fwUpdateStatus")
    val fwUpdateStatus: String,
    @SerializedName("fwUpdateSubStatus")
    val fwUpdateSubStatus: String,
    @SerializedName("fwPackageUri")
    val fwPackageUri: String,
    @SerializedName("fwUpdateInProgress")
    val fwUpdateInProgress: Boolean
)
