package com.welmevik.network.model.request.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.TimeFormatType

/**
 * Data class representing a request carrying date and time settings.
 */
data class DateTimeRequest(
    @SerializedName("automaticUpdate")
    val automaticUpdate: Int,

    @SerializedName("dateTime")
    val dateTime: String,

    @SerializedName("region")
    val region: String,

    @SerializedName("timezone")
    val timezone: String,

    @SerializedName("timeFormat")
    val timeFormat: TimeFormatType,

    @SerializedName("utc")
    val utc: Int
)
