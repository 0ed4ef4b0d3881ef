/*
 * Marks the calendar days in a given list by making them bold, and optionally tinting their text
 * with a theme color. Whether those days are disabled is set by a flag. The calendar library asks
 * shouldDecorate about each day, and decorate supplies the styling for the days that match.
 */
package com.welmevik.scheduling.schedulemode.vacation.utils

import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import com.welmevik.consumer.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.ArrayList

/**
 * Decorate text color and text style of dates in Calendar view
 */
class CalendarCurrentDateDecorator(
    dates: ArrayList<CalendarDay>?,
    val context: Context,
    val isFillColor: Boolean,
    val isDisable: Boolean
) :
    DayViewDecorator {

    /**
     * A null list is accepted here, but shouldDecorate's !! then throws a NullPointerException on
     * the first day checked.
     */
    val dates: List<CalendarDay>? =
        dates

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates!!.contains(day)
    }

    override fun decorate(facade: DayViewFacade) {
        // The flag is applied as given, so false explicitly re-enables the matching days rather
        // than leaving their state untouched.
        facade.setDaysDisabled(isDisable)

        if (isFillColor) {
            val typedValue = TypedValue()
            // Passing true resolves attribute references, so data ends up holding the final color
            // rather than a reference to it.
            context.theme.resolveAttribute(R.attr.colorVacationStartEndDate, typedValue, true)
            val color = typedValue.data
            val fillSpan: ForegroundColorSpan = ForegroundColorSpan(color)
            facade.addSpan(fillSpan)
        }

        val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
        facade.addSpan(boldSpan)

    }

}
