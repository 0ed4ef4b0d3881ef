/*
 * Lists smart home modes; each constant's JSON name equals its value string, so Gson parsing and
 * value lookups agree.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class SmartHomeMode(val value: String) {
    @SerializedName("default") DEFAULT("default"),
    @SerializedName("away") AWAY("away"),
    @SerializedName("vacation") VACATION("vacation"),
    @SerializedName("normal") NORMAL("normal"),
    @SerializedName("unknown") UNKNOWN("unknown"),
}
