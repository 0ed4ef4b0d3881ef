/*
 * Gson model of one parameter reading: raw and shown values, min and max bounds, kind, unit and
 * timestamp.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because rawValue and value are Any?, Gson fills them with whatever JSON type arrives, such as a
 * number, a string or a map. The JSON key "timestamp" becomes timeStamp and stays a string.
 */
data class OperatingInfoParameters(
    @SerializedName("parameterId")
    val parameterId: String,
    @SerializedName("rawValue")
    val rawValue: Any?,
    @SerializedName("value")
    val value: Any?,
    @SerializedName("maxVal")
    val maxVal: Double?,
    @SerializedName("minVal")
    val minVal: Double?,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("timestamp")
    val timeStamp: String,
)
