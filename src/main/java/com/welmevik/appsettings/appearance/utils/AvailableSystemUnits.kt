/*
 * Pairs each measured quantity with an imperial and a metric unit label, and flattens those pairs
 * into two label lists. Both companion functions walk values() in declaration order, so index i in
 * each list names the same quantity.
 */
package com.welmevik.appsettings.appearance.utils

private const val UNIT_TEMPERATURE_IMPERIAL = "°F"
private const val UNIT_TEMPERATURE_METRIC = "°C"
private const val UNIT_DELTA_TEMPERATURE_IMPERIAL = "Δ°F"
private const val UNIT_DELTA_TEMPERATURE_METRIC = "Δ°C"
private const val UNIT_VELOCITY_IMPERIAL = "mph"
private const val UNIT_VELOCITY_METRIC = "km/h"
private const val UNIT_VOLUMETRIC_FLOW_1_IMPERIAL = "cfm"
private const val UNIT_VOLUMETRIC_FLOW_1_METRIC = "m³/min"
private const val UNIT_VOLUMETRIC_FLOW_2_IMPERIAL = "gal/min"
private const val UNIT_VOLUMETRIC_FLOW_2_METRIC = "l/min"
private const val UNIT_PRESSURE_IMPERIAL = "psi"
private const val UNIT_PRESSURE_METRIC = "kPa"
private const val UNIT_ENERGY_IMPERIAL = "btu"
private const val UNIT_ENERGY_METRIC = "kJ"

/**
 * The order of the constants below fixes the order of both lists, and adding a constant adds one
 * entry to each list at the same index.
 */
enum class AvailableSystemUnits(val imperialUnits: String, val metricUnits: String) {
    TEMPERATURE(UNIT_TEMPERATURE_IMPERIAL, UNIT_TEMPERATURE_METRIC),
    DELTA_TEMPERATURE(
        UNIT_DELTA_TEMPERATURE_IMPERIAL,
        UNIT_DELTA_TEMPERATURE_METRIC
    ),
    VELOCITY(UNIT_VELOCITY_IMPERIAL, UNIT_VELOCITY_METRIC),
    VOLUMETRIC_FLOW_1(
        UNIT_VOLUMETRIC_FLOW_1_IMPERIAL,
        UNIT_VOLUMETRIC_FLOW_1_METRIC
    ),
    VOLUMETRIC_FLOW_2(
        UNIT_VOLUMETRIC_FLOW_2_IMPERIAL,
        UNIT_VOLUMETRIC_FLOW_2_METRIC
    ),
    PRESSURE(UNIT_PRESSURE_IMPERIAL, UNIT_PRESSURE_METRIC),
    ENERGY(UNIT_ENERGY_IMPERIAL, UNIT_ENERGY_METRIC);

    companion object {
        fun getImperialUnits(): ArrayList<String> {
            val units = ArrayList<String>()
            // With the seven constants here this yields seven labels, starting °F, Δ°F, mph; a new
            // list is built on every call.
            for (systemUnit in values()) {
                units.add(systemUnit.imperialUnits)
            }
            return units
        }

        fun getMetricUnits(): ArrayList<String> {
            val units = ArrayList<String>()
            // Same traversal as above, so index 2 is km/h where the imperial list has mph.
            for (systemUnit in values()) {
                units.add(systemUnit.metricUnits)
            }
            return units
        }
    }
}
