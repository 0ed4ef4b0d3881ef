package com.welmevik.scheduling.schedulemode.vacation.utils

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Disables every day of the vacation overview's calendar; the vacations are shown by the
 * decorators added after it.
 */
class CalendarDisableAllDecorator : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay) = true

    override fun decorate(facade: DayViewFacade) {
        facade.setDaysDisabled(true)
    }
}
