/*
 * Describes one vacation's days, start and end times, enabled state and name; mode id, enabled
 * state and name can be reassigned.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

import com.prolificinteractive.materialcalendarview.CalendarDay

data class VacationScheduleProps(
    var modeId: String,
    val dates: MutableList<CalendarDay>,
    val vacationStartTime: String,
    val vacationEndTime: String,
    var isEnable: Boolean,
    var vacationName: String
)
