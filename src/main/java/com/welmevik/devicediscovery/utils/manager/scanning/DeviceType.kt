package com.welmevik.devicediscovery.utils.manager.scanning

/**
 * value is an exact string. Casing differs between entries, for example "SAK" versus "nibe-n".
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
}

/**
 * Keep these const and outside the enum: entries are built before a companion initializes, and
 * only inlined constants are available then.
 */
private const val DEVICE_TYPE_NIBE_N = "nibe-n"
private const val DEVICE_TYPE_SAK = "SAK"
private const val DEVICE_TYPE_ENERTECH = "energy-stat"
private const val DEVICE_TYPE_NIBE_CMO = "CMO"
private const val DEVICE_TYPE_HOIAX = "HX-connected"
private const val DEVICE_TYPE_CONTURA = "556C"
private const val DEVICE_TYPE_JPI = "JPI"
private const val DEVICE_TYPE_UNKNOWN = "unknown"
