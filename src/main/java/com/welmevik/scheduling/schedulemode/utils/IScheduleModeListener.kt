package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.props.ScheduleSwitchItemProps

/**
 * The schedule sheet's rows: the override switch with its mode, and the screens it opens.
 */
interface IScheduleModeListener {
    fun onOverrideModeSelected(props: ScheduleSwitchItemProps)
    fun onWeekClick()
    fun onVacationClick()
    fun onModesClick()
    fun onSendToGroup()
}
