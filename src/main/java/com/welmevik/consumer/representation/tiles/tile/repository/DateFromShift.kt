package com.welmevik.consumer.representation.tiles.tile.repository

import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import java.util.Calendar

/**
 * Shifts the calendar by the number of days of the given range, if any.
 */
class DateFromShift(
    private val range: DateRange?
): (Calendar) -> Unit {
    /**
     * Changes the given calendar in place. A null range leaves it untouched.
     */
    override fun invoke(calendar: Calendar) {
        range?.let { range ->
            calendar.add(Calendar.DAY_OF_YEAR, range.days)
        }
    }

}
