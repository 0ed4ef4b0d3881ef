/*
 * Wraps the single Long read from the JSON key integerValue.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class TimeValue(
    @SerializedName("integerValue")
    val integerValue: Long
)
