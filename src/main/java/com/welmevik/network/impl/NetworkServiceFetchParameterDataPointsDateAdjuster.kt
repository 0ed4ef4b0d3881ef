package com.welmevik.network.impl

import java.util.Calendar

// Moves the calendar back by the given number of days.
internal fun dateRangeAdjuster(dateRange: Int) = { calendar: Calendar ->
    calendar.add(Calendar.DAY_OF_YEAR, -dateRange)
}
