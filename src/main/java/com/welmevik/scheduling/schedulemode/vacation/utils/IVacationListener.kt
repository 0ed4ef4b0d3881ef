package com.welmevik.scheduling.schedulemode.vacation.utils

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps

/** The vacation screens' actions: add or edit a vacation, its dates, times and name. */
interface IVacationListener {
    fun onAddVacationClick()
    fun onEditVacationClick(calendarDay: CalendarDay)
    fun onVacationDatesSelected(isEnabled: Boolean, dates: List<CalendarDay>)
    fun onVacationTimeSelected(vacationTimeProps: TimeProps)
    fun updateVacationName(vacationName: String)
}
