/*
 * Gson model of one schedule entry: the mode it applies and its start and stop day and time as
 * strings, editable except modeId.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class WeeklyScheduleEventResponse(
    @SerializedName("enabled")
    var enabled: Boolean,
    @SerializedName("modeId")
    val modeId: Int,
    @SerializedName("startDay")
    var startDay: String,
    @SerializedName("startTime")
    var startTime: String,
    @SerializedName("stopDay")
    var stopDay: String,
    @SerializedName("stopTime")
    var stopTime: String
)
