/*
 * Maps five wire strings to variable types. @SerializedName drives Gson, and value gives code the
 * same string.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

enum class VariableType(val value: String) {
    @SerializedName("integer") INTEGER("integer"),
    @SerializedName("string") STRING("string"),
    @SerializedName("binary") BINARY("binary"),
    @SerializedName("date") DATE("date"),
    @SerializedName("time") TIME("time"),
}
