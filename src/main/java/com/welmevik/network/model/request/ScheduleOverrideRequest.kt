/*
 * Pairs a mode id with an active flag, written by Gson as modeId and active.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ScheduleOverrideRequest(
    @field:SerializedName("modeId") val modeId: Int,
    @field:SerializedName("active") val active: Boolean,
)
