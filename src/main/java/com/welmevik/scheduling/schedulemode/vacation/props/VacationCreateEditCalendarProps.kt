/*
 * Groups the inputs for creating or editing a vacation: nested mutable day lists, an edit flag, an
 * optional selected vacation, two nullable Boolean options and an observable vacation list.
 */
package com.welmevik.scheduling.schedulemode.vacation.props

import androidx.lifecycle.LiveData

import com.prolificinteractive.materialcalendarview.CalendarDay

data class VacationCreateEditCalendarProps(
        val dates: MutableList<MutableList<CalendarDay>>,
        val isEditVacation: Boolean,
        val selectedVacation: VacationScheduleProps?,
        val vacationDisableAvailable: Boolean?,
        val namedVacationAvailable: Boolean?,
        val vacationList: LiveData<List<VacationScheduleProps>>
)
