/*
 * Gson-mapped description of what a device's schedule supports: boolean flags turn features such
 * as overrides, vacations, weekly schedules and stop times on or off, integer fields bound the
 * numbers of modes, events and vacations, and modeSettings carries the per-mode configuration.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ScheduleModeConfig
import java.util.ArrayList

/**
 * Several properties differ from their JSON keys (minModesNumber becomes minNumModes,
 * weeklySchedulesNumber becomes numWeekly), so the SerializedName values, not the Kotlin names,
 * must match the payload; modeSettings alone is a var holding a mutable java.util.ArrayList, so it
 * can be replaced or edited after parsing.
 */
data class ScheduleConfigResponse(
    @SerializedName("allowEmpty")
    val allowEmpty: Boolean,
    @SerializedName("allowRename")
    val allowRename: Boolean,
    @SerializedName("allowUnscheduled")
    val allowUnscheduled: Boolean,
    @SerializedName("overrideAvailable")
    val overrideAvailable: Boolean,
    @SerializedName("vacationAvailable")
    val vacationAvailable: Boolean,
    @SerializedName("weeklyAvailable")
    val weeklyAvailable: Boolean,
    @SerializedName("weekFormatAvailable")
    val weekFormatAvailable: Boolean,
    @SerializedName("stopTimeAvailable")
    val stopTimeAvailable: Boolean,
    @SerializedName("eventDisableAvailable")
    val eventDisableAvailable: Boolean,
    @SerializedName("minModesNumber")
    val minNumModes: Int,
    @SerializedName("maxModesNumber")
    val maxNumModes:Int,
    @SerializedName("maxEventsNumber")
    val maxNumEvents: Int,
    @SerializedName("maxVacationsNumber")
    val maxNumVacations: Int,
    @SerializedName("weeklySchedulesNumber")
    val numWeekly: Int,
    @SerializedName("forceAllModeSettings")
    val forceAllModeSettings: Boolean,
    @SerializedName("modeSettings")
    var modeSettings: ArrayList<ScheduleModeConfig>,
    @SerializedName("vacationTimeAvailable")
    val vacationTimeAvailable: Boolean,
    @SerializedName("vacationDisableAvailable")
    val vacationDisableAvailable: Boolean,
    @SerializedName("namedVacations")
    val namedVacations: Boolean
)
