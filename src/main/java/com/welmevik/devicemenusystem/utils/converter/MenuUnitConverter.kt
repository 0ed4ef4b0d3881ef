package com.welmevik.devicemenusystem.utils.converter

import com.welmevik.appsettings.appearance.utils.AvailableSystemUnits
import com.welmevik.appsettings.appearance.utils.UnitSystemType
import com.welmevik.core.utils.manager.user.IUserManager

/**
 * Converts the values and units a local device reports into the unit system the user chose, and
 * values the user picks back into the device's unit.
 */
class MenuUnitConverter(private val userManager: IUserManager) : IMenuUnitConverter {

    private fun isImperialSystem() = userManager.getCurrentSystemUnit() == UnitSystemType.IMPERIAL.unit

    /**
     * The user's unit for the quantity that originalUnit measures, or null when the device's unit
     * already belongs to the user's system or is not one of the convertible units.
     */
    private fun targetUnit(originalUnit: String?): AvailableSystemUnits? =
        AvailableSystemUnits.values().firstOrNull {
            if (isImperialSystem()) it.metricUnits == originalUnit else it.imperialUnits == originalUnit
        }

    override fun handleSystemDataConversion(changeValue: Long, originalUnit: String, isImperialUnit: Boolean): Long {
        // isImperialUnit true converts a value of the user's system back into originalUnit.
        val quantity = AvailableSystemUnits.values().firstOrNull {
            it.metricUnits == originalUnit || it.imperialUnits == originalUnit
        } ?: return changeValue
        val toImperial = if (isImperialUnit) quantity.imperialUnits == originalUnit else targetUnit(originalUnit) != null && isImperialSystem()
        val toMetric = if (isImperialUnit) quantity.metricUnits == originalUnit else targetUnit(originalUnit) != null && !isImperialSystem()
        if (!toImperial && !toMetric) return changeValue
        val value = changeValue.toDouble()
        val converted = when (quantity) {
            AvailableSystemUnits.TEMPERATURE -> if (toImperial) value * 9 / 5 + 32 else (value - 32) * 5 / 9
            AvailableSystemUnits.DELTA_TEMPERATURE -> if (toImperial) value * 9 / 5 else value * 5 / 9
            else -> if (toImperial) value * FACTORS.getValue(quantity) else value / FACTORS.getValue(quantity)
        }
        return Math.round(converted)
    }

    override fun handleSystemUnitConversion(unit: String?): String {
        val target = targetUnit(unit) ?: return unit.orEmpty()
        return if (isImperialSystem()) target.imperialUnits else target.metricUnits
    }

    override fun handleDecimal(decimal: Long, unit: String?): Long = decimal

    override fun handleStepValue(stepSize: String?, decimal: Int): Int = decimal

    companion object {
        /** Imperial units per metric unit. */
        private val FACTORS = mapOf(
            AvailableSystemUnits.VELOCITY to 0.621371,
            AvailableSystemUnits.VOLUMETRIC_FLOW_1 to 35.3147,
            AvailableSystemUnits.VOLUMETRIC_FLOW_2 to 0.264172,
            AvailableSystemUnits.PRESSURE to 0.145038,
            AvailableSystemUnits.ENERGY to 0.947817
        )
    }
}
