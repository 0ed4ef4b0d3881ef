/*
 * Pairs each supported device type with the string identifier stored in value, plus an UNKNOWN
 * entry whose value is "unknown".
 */
package com.welmevik.featuredevicefirmware

/**
 * Keep all the device type values as constants
 */
enum class DeviceType(val value: String) {
    NIBE_N(DEVICE_TYPE_NIBE_N),
    SAK(DEVICE_TYPE_SAK),
    ENERTECH(DEVICE_TYPE_ENERTECH),
    NIBE_CMO(DEVICE_TYPE_NIBE_CMO),
    HOIAX(DEVICE_TYPE_HOIAX),
    CONTURA(DEVICE_TYPE_CONTURA),
    JPI(DEVICE_TYPE_JPI),
    UNKNOWN(DEVICE_TYPE_UNKNOWN);

    companion object {
        /**
         * These are compile-time constants, so the entries above can use them even though the
         * companion is declared after them. The strings mix case and style, so any comparison
         * against value must match exactly.
         */
        private const val DEVICE_TYPE_NIBE_N = "nibe-n"
        private const val DEVICE_TYPE_SAK = "SAK"
        private const val DEVICE_TYPE_ENERTECH = "energy-stat"
        private const val DEVICE_TYPE_NIBE_CMO = "CMO"
        private const val DEVICE_TYPE_HOIAX = "HX-connected"
        private const val DEVICE_TYPE_CONTURA = "556C"
        private const val DEVICE_TYPE_JPI = "JPI"
        private const val DEVICE_TYPE_UNKNOWN = "unknown"
    }
}
