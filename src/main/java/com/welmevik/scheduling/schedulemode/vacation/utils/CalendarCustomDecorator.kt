/*
 * Gives the calendar days in a list a selection drawable and white text. Those days are always
 * kept enabled, whatever earlier decorators set.
 */
package com.welmevik.scheduling.schedulemode.vacation.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Decorate selection drawable and text color of dates in Calendar view
 */
class CalendarCustomDecorator(val drawable: Drawable?, dates: List<CalendarDay>?) :
    DayViewDecorator {
    val dates: List<CalendarDay>? =
        dates

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // A null list passes construction but throws a NullPointerException here when the first
        // day is checked.
        return dates!!.contains(day)
    }

    override fun decorate(facade: DayViewFacade) {
        facade.setDaysDisabled(false)
        // A null drawable is only rejected when decoration actually runs, not when the decorator
        // is created.
        if (drawable == null) {
            throw IllegalArgumentException("Cannot be null")
        }

        facade.setSelectionDrawable(drawable)

        val fillSpan: ForegroundColorSpan = ForegroundColorSpan(Color.WHITE)
        facade.addSpan(fillSpan)
    }

}
