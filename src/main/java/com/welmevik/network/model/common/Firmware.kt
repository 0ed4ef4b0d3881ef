/*
 * Gson maps firmware update state from JSON: current and pending versions, status, sub-status and
 * update times, all held as strings.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null, because Gson sets fields by reflection.
 */
data class Firmware(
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
    @SerializedName("lastFwUpdateStartTime")
     val lastFwUpdateStartTime: String,
    @SerializedName("lastFwUpdateEndTime")
     val lastFwUpdateEndTime: String
)
