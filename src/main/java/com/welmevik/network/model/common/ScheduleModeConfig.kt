/*
 * Holds one schedule mode setting parsed from JSON by Gson: its id, type, name, the range from
 * minValue to maxValue, the default, step, scale, decimals and unit, and an optional list of enum
 * choices.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key named in its SerializedName, so the property enumValue is
 * filled from "enumValues", and it is the only one declared nullable.
 */
data class ScheduleModeConfig(

    @SerializedName("settingId")
    var settingId: Int,

    @SerializedName("type")
    var type: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("minValue")
    var minValue: Int,

    @SerializedName("maxValue")
    var maxValue: Int,

    @SerializedName("defaultValue")
    var defaultValue: Int,

    @SerializedName("stepValue")
    var stepValue: Int,

    @SerializedName("scaleValue")
    var scaleValue: Double,

    @SerializedName("decimalsNumber")
    var decimalsNumber: Int,

    @SerializedName("unit")
    var unit: String,

    @SerializedName("enumValues")
    var enumValue: ArrayList<ScheduleModeEnumValue>?
)
