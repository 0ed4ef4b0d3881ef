/*
 * Gson-mapped flags telling whether override, weekly and vacation scheduling are available.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Each flag defaults to false when the constructor is called without it.
 */
data class SchedulingAvailability(
    @SerializedName("scheduleOverride")
    val scheduleOverride: Boolean = false,
    @SerializedName("scheduleWeekly")
    val scheduleWeekly: Boolean = false,
    @SerializedName("scheduleVacation")
    val scheduleVacation: Boolean = false
)
