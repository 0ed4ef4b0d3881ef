/*
 * Declares one method per screen transition; each passes the ids and props the next screen needs,
 * and nullable parameters let a screen open without that value.
 */
package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleConfigProps
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.schedule.props.DayRange
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps

/**
 * The scheduling screens' navigation: the schedule sheet opens the week schedule, the modes and
 * the vacations; the screens lead on to each other. The main screen's router implements it.
 */
interface IScheduleModeRouter {
    fun navigateToModes()
    fun navigateToScheduling()
    /**
     * scheduleId is nullable here but required by navigateToWeekFormatConfirmation, so the format
     * screen can open without a schedule while its confirmation cannot.
     */
    fun navigateToWeekFormat(scheduleId: Int?)
    fun navigateToWeekFormatConfirmation(scheduleId: Int)
    fun navigateToCopySchedule(scheduleId: Int, validWeeks: DayRange?)
    fun navigateFromFormatConfirmationToWeekSchedule()
    fun navigateFromEventTimeToWeekSchedule()
    fun navigateFromCreateEditVacationToModeSelection(modeID: Int, isEditEvent: Boolean)
    fun navigateFromVacationTimeToModeSelection(modeID: Int, isEditEvent: Boolean)
    /**
     * Nullable validWeeks and eventProps allow opening without a week range or an existing event.
     */
    fun navigateToEventTimeSelection(
        validWeeks: DayRange?,
        scheduleId: Int,
        modeID: Int,
        startDay: Int,
        eventProps: EventProps?
    )
    /**
     * Takes the same arguments as navigateToEventTimeSelection plus startTime, so callers forward
     * everything the previous step received.
     */
    fun navigateToEventEndTimeSelection(
        validWeeks: DayRange?,
        scheduleId: Int,
        modeID: Int,
        startDay: Int,
        eventProps: EventProps?,
        startTime: Long
    )
    /**
     * The three routes taking isEditEvent carry it with both props; the routes starting from the
     * edit mode screen take only the two props.
     */
    fun navigateToAddModeFromEditMode(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    )
    fun navigateFromAddModeToScheduleModeSetting(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    )
    /**
     * Unlike navigateFromAddModeToScheduleModeSetting, no isEditEvent is passed.
     */
    fun navigateFromEditModeToScheduleModeSetting(
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    )
    fun navigateToVacation()
    fun navigateToVacationCreateEdit()
    fun navigateToVacationTime()
    fun navigateFromAddModeToEditModeConfiguration(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    )
    fun navigateFromEditModeToEditModeConfiguration(
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    )
    fun navigateFromEditModeConfigurationToScheduleModeSettings(
        isEditEvent: Boolean,
        modeDetails: ScheduleModeProps?,
        scheduleConfigProps: ScheduleConfigProps?
    )
    /**
     * Mode selection is reached from the week schedule with a schedule and start day; eventProps
     * may be null.
     */
    fun navigateFromWeekScheduleToModeSelection(eventProps: EventProps?, scheduleId: Int, startDay: Int)
    fun navigateFromModeSettingsToEditMode()
}
