/*
 * Gson maps one vacation schedule's JSON fields onto this value class, with start and end kept as
 * unparsed strings.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class VacationSchedule(
    @SerializedName("modeId") val modeId: String,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("name") val vacationName: String = ""
)
