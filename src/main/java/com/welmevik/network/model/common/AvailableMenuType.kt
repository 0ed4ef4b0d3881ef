/*
 * Enum of menu types that Gson maps from lowercase JSON strings.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * value is a capitalized label, separate from the serialized name.
 */
enum class AvailableMenuType(var value:String) {
    @SerializedName("none") None("None"),
    @SerializedName("simplified") SIMPLIFIED("Simplified"),
    @SerializedName("complete") COMPLETE("Complete")
}
