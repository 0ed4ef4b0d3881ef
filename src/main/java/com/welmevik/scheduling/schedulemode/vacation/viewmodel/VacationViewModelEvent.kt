/*
 * Actions the vacation view model sends through its mediator as events.
 */
package com.welmevik.scheduling.schedulemode.vacation.viewmodel

enum class VacationViewModelEvent {
    TO_EDIT_VACATION_VIEW,
    SHOW_MAX_VACATIONS_NUMBER_ERROR
}
