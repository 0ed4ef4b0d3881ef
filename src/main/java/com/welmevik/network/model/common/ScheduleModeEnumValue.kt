/*
 * One entry of ScheduleModeConfig's enumValues list, pairing an integer value with optional text
 * and icon id.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class ScheduleModeEnumValue(

    @SerializedName("text")
    val text: String?,

    @SerializedName("iconId")
    val iconId: String?,

    @SerializedName("value")
    val value: Int
)
