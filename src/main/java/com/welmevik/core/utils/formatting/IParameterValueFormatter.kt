package com.welmevik.core.utils.formatting

/**
 * Turns raw parameter values into display strings, replacing missing or too-low numbers with a
 * dash placeholder.
 */
interface IParameterValueFormatter {

    /**
     * Formats parameter value based on input currentValue and defaultValue
     * If currentValue is null or empty, default value is used
     * If currentValue is less than -32760, "-" sign is put instead of the value
     */
    fun formatParameterValue(currentValue: String?, defaultValue: String?): String

    /**
     * Formats parameter value based on input currentValue by dividing it by divisor
     * If result of dividing is less than -32760 / divisor, "-" sign is put instead of the value
     */
    fun formatInfoParameterValue(currentValue: Double, divisor: Int): String
}
