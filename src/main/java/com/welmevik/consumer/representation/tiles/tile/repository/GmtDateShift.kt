/*
 * Adds the range's days to the calendar, with rollover across months and years. For example, 3
 * days from 30 December gives 2 January.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import java.util.Calendar

class GmtDateShift(
    private val range: DateRange?
): (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        range?.let { range ->
            calendar.add(Calendar.DAY_OF_YEAR, range.days)
        }
    }
}
