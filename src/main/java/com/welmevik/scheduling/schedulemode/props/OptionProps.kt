package com.welmevik.scheduling.schedulemode.props

import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

/**
 * A row of the schedule sheet that opens one of the scheduling screens.
 */
interface OptionProps {
    val name: String
    val option: ScheduleOptions
}
