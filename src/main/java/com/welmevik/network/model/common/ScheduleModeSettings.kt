/*
 * Gson-mapped pair that assigns an integer value to the setting identified by settingId.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class ScheduleModeSettings(

    @SerializedName("settingId")
    val settingId: Int,
    @SerializedName("value")
    val value: Int

)
