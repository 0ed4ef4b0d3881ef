package com.welmevik.devicemenusystem.utils.converter

/**
 * The interface which provides the functionality to convert different unit types
 * and this method handle multiple convert method.
 */
interface IMenuUnitConverter {

    /**
     * Return the converted system data value
     *
     * @param changeValue as SystemDataId value
     * @param originalUnit as original unit
     * @param isImperialUnit as boolean value
     */
    fun handleSystemDataConversion(
        changeValue: Long, originalUnit: String, isImperialUnit: Boolean
    ): Long

    /**
     * Return the converted unit type based on the system unit
     *
     * @param unit as unit value
     */
    fun handleSystemUnitConversion(unit: String?): String

    /**
     * Return the decimal value as long
     *
     * @param decimal as long value
     * @param unit as original unit
     */
    fun handleDecimal(decimal: Long, unit: String?): Long

    /**
     * Return the step value as Integer
     * @param stepSize as [String] value
     * @param decimal as [Int] value
     */
    fun handleStepValue(stepSize: String?, decimal: Int): Int
}
