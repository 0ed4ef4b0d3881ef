/*
 * Pairs a value with its unit, both kept as text from JSON.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class RawParameters(
    @SerializedName("value")
    val value: String,
    @SerializedName("unit")
    val unit: String,
)
