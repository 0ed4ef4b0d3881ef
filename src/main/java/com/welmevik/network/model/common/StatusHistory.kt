/*
 * Gson maps JSON onto an AlarmStatus paired with its datetime, read as a Long.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class StatusHistory(
    @SerializedName("status")
    val status: AlarmStatus,
    @SerializedName("datetime")
    val dateTime: Long
)
