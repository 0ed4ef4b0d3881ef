/*
 * Gson model of one cloud device record, holding its identity, firmware, status and brand fields
 * plus its accessories and slave devices.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * connectionState is read through CloudConnectionState, so the JSON must use its capitalized
 * names; battery, alarm and online arrive as plain strings, and lastActivityTime as unparsed text.
 * slaves may be null, while accessories is typed as always present.
 */
data class CloudDevice (
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("description") val description: String,
    @SerializedName("deviceType") val deviceType: String?,
    @SerializedName("connectionState") val connectionState: CloudConnectionState?,
    @SerializedName("lastActivityTime")val lastActivityTime: String,
    @SerializedName("currentFwVersion") val currentFwVersion: String?,
    @SerializedName("desiredFwVersion") val desiredFwVersion: String?,
    @SerializedName("firmwareId") val firmwareId: String?,
    @SerializedName("battery") val battery: String?,
    @SerializedName("alarm") val alarm: String,
    @SerializedName("online") val online: String,
    @SerializedName("role") val role: String,
    @SerializedName("brandId") val brandId: String,
    @SerializedName("accessories") val accessories: List<CloudDeviceAccessory>,
    @SerializedName("slaves") val slaves: List<SlaveDevice>?
)
