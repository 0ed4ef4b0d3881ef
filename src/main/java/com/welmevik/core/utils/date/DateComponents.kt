package com.welmevik.core.utils.date

/**
 * interval is fixed by the constants below: 5 for MINUTES, 6 for HOURS.
 */
enum class DateComponents(val interval: Int) {
    MINUTES(INTERVAL_IN_MINUTES),
    HOURS(INTERVAL_IN_HOURS)
}

private const val INTERVAL_IN_MINUTES = 5
private const val INTERVAL_IN_HOURS = 6
