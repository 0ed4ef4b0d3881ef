package com.welmevik.history.util

/**
 * [ChartParameterUnits] contains the units used for the charts data.
 */
enum class ChartParameterUnits(val unit: String) {
    /**
     * The unit text is shown exactly as given, including the degree sign.
     */
    CELSIUS("\u00B0C"),
    FAHRENHEIT("\u00B0F"),
    KELVIN("\u00B0K"),
    RANKIN("\u00B0R"),
    AMPERE("A"),
    BAR("bar"),
    PASCAL("Pa"),
    RELATIVE_HUMIDITY("%RH"),
    VOLT("V"),
    WATT("W")
}
