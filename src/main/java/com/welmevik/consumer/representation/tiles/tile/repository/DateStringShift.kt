/*
 * Moves a calendar by the range's day count, backward if negative; a null range leaves the
 * calendar unchanged.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import java.util.Calendar

class DateStringShift(
    private val range: DateRange?
): (Calendar) -> Unit {
    override fun invoke(calendar: Calendar) {
        range?.let { range ->
            calendar.add(Calendar.DAY_OF_YEAR, range.days)
        }
    }
}
