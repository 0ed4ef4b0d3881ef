package com.welmevik.scheduling.schedulemode.schedule

import android.view.View
import com.welmevik.scheduling.schedulemode.schedule.props.DayScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps

/**
 * The week schedule's actions on its day rows: add or edit an event (event null for a new one),
 * show an event's times, copy or delete a day range, change the week format.
 */
interface IWeekScheduleActions {
    fun onChangeWeekFormatClicked()
    fun onDayModeClicked(day: Int, event: EventProps?)
    fun onCopyScheduleClicked(day: Int, props: DayScheduleProps)
    fun onDayModeLongPress(props: EventProps, eventView: View)
    fun onDeleteScheduleClicked(day: Int, props: DayScheduleProps)
}
