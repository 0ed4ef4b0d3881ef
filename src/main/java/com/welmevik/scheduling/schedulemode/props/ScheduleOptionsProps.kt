package com.welmevik.scheduling.schedulemode.props

import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

/**
 * The schedule sheet's week, vacation and modes rows.
 */
data class ScheduleOptionsProps(
    override val name: String,
    override val option: ScheduleOptions
) : OptionProps
