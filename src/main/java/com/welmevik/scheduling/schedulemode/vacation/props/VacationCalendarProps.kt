/*
 * Pairs a vacation list with a maximum vacation count as one immutable value.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

data class VacationCalendarProps(
    val maxVacationsNumber: Int,
    val vacationList: List<VacationScheduleProps>
)
