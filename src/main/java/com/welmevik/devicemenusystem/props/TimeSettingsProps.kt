package com.welmevik.devicemenusystem.props

/**
 * A time-of-day setting; time is in seconds since midnight.
 */
data class TimeSettingsProps(
    @JvmField val text: String,
    @JvmField val timeFormatted: String,
    @JvmField val time: Int,
    @JvmField val parameterId: Long,
    @JvmField val enabled: Boolean
)
