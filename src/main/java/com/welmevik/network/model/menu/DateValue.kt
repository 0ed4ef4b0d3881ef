/*
 * Wraps one JSON number, integerValue, into a Long.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class DateValue(
    @SerializedName("integerValue") val integerValue: Long
)
