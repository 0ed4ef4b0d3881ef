/*
 * Comparison operators as an enum; Gson matches each constant by its exact name, and each constant
 * also holds that same text in value.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * value repeats the serialized name, so code can read the JSON string without going through Gson.
 */
enum class CompareType(val value: String) {

    @SerializedName("COMPARE_EQUALS") COMPARE_EQUALS("COMPARE_EQUALS"),
    @SerializedName("COMPARE_BIT_AND") COMPARE_BIT_AND("COMPARE_BIT_AND"),
    @SerializedName("COMPARE_GREATER_THAN") COMPARE_GREATER_THAN("COMPARE_GREATER_THAN"),
    @SerializedName("COMPARE_GREATER_THAN_OR_EQUALS") COMPARE_GREATER_THAN_OR_EQUALS("COMPARE_GREATER_THAN_OR_EQUALS"),
    @SerializedName("COMPARE_LESS_THAN") COMPARE_LESS_THAN("COMPARE_LESS_THAN"),
    @SerializedName("COMPARE_LESS_THAN_OR_EQUALS") COMPARE_LESS_THAN_OR_EQUALS("COMPARE_LESS_THAN_OR_EQUALS"),
    @SerializedName("COMPARE_NOT_EQUALS") COMPARE_NOT_EQUALS("COMPARE_NOT_EQUALS"),
    /**
     * Gson gives null for names it does not recognize, not this constant.
     */
    @SerializedName("ERR_UNKNOWN") ERR_UNKNOWN("ERR_UNKNOWN");
}
