/*
 * Carries one variable's value parsed from JSON, with integerValue and stringValue as the only
 * mutable fields. When integerValue is missing it stays null, since it has no default.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("integerValue")
    var integerValue: Long?,
    @SerializedName("isOk")
    val isOk: Boolean,
    @SerializedName("stringValue")
    var stringValue: String = "",
    @SerializedName("type")
    val type: String,
    @SerializedName("variableId")
    val variableId: Long
)
