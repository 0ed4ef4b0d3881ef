/*
 * Gson model of a weekly schedule: its id, a week format string and a mutable, possibly null event
 * list.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class WeeklyScheduleResponse (
    @SerializedName("weeklyScheduleId")
    val weeklyScheduleId: Int,
    @SerializedName("weekFormat")
    var weekFormat: String,
    @SerializedName("events")
    var events: ArrayList<WeeklyScheduleEventResponse>?
)
