package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Enum class for Time format type
 */
enum class TimeFormatType(val value: String) {
    /**
     * Only "12hr" and "24hr" map; any other string deserializes to null.
     */
    @SerializedName("12hr") SHORT("12hr"),
    @SerializedName("24hr") FULL("24hr")
}
