/*
 * Holds one timestamped parameter reading that Gson decodes from JSON through the serialized-name
 * annotations.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only value is mutable, so it can be reassigned after parsing while rawValue keeps the text as
 * received.
 */
data class ParameterPointsResponse(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("value")
    var value: String,
    @SerializedName("rawValue")
    val rawValue: String,
    @SerializedName("parameterId")
    val parameterId: String?,
    @SerializedName("unit")
    val unit: String? = ""
)
