package com.welmevik.devicemenusystem.props

/**
 * The device's date, time and time zone as the date-time row shows them; currentMonth is
 * zero-based as DatePicker takes it.
 */
data class DateTimeProps(
    @JvmField val isSetAutomatically: Boolean,
    @JvmField val timeZonesList: List<String>,
    @JvmField val currentTimeZone: String,
    @JvmField val currentTime: String,
    @JvmField val currentHour: Int,
    @JvmField val currentMinute: Int,
    @JvmField val currentDate: String,
    @JvmField val currentDayOfMonth: Int,
    @JvmField val currentMonth: Int,
    @JvmField val currentYear: Int,
    @JvmField val selectedPosition: Int,
    @JvmField val is24Hour: Boolean
)
