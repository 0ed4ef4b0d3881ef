/*
 * Gson-mapped response holding a schedule mode's id, its name and its list of
 * ScheduleModeSettings.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ScheduleModeSettings

/**
 * Only name and settings are var, so they can be reassigned after parsing, while modeId stays
 * fixed.
 */
data class ScheduleModesResponse(

    @SerializedName("modeId")
    val modeId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("settings")
    var settings: ArrayList<ScheduleModeSettings>
)
