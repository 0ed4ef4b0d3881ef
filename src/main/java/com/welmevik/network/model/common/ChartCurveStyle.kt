/*
 * Enum of chart curve styles, each paired with a lowercase string; without @SerializedName, Gson
 * uses the constant names.
 */
package com.welmevik.network.model.common

enum class ChartCurveStyle(val value: String) {
    SMOOTH("smooth"),
    STRAIGHT("straight"),
    BINARY("binary"),
    DEFAULT("default");
}
