package com.welmevik.devicemenusystem.props

/**
 * The date, time and time zone the user set in the date-time row.
 */
data class DateTimeUpdateModel(
    val setAutomatically: Boolean,
    val timeZone: String,
    val is24Hour: Boolean,
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int
)
