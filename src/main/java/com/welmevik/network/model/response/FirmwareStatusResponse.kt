/*
 * Carries one device's firmware update state: its slave devices, current and pending versions,
 * update status and sub-status, the package URI, and whether an update is in progress.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming a Kotlin property leaves the Gson mapping
 * unchanged.
 */
data class FirmwareStatusResponse(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("slaves")
    val slaves: ArrayList<DeviceSlaves>,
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
