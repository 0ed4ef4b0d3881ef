/*
 * Gson-mapped schedule state: a status string plus a nullable list of integer modes, which callers
 * must null-check.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ScheduleModeStatusResponse(
    @SerializedName("scheduleMode")
    val scheduleMode: ArrayList<Int>?,
    @SerializedName("scheduleStatus")
    val scheduleStatus: String
)
