/*
 * Holds a schedule mode's id, name and selection flag as an OptionProps implementation. The id and
 * selection flag can change after construction.
 */
package com.welmevik.scheduling.schedulemode.props

import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

class ScheduleModes(
    var modeId: Int = 0,
    override val name: String,
    @JvmField var selected: Boolean = false
) : OptionProps {
    override val option: ScheduleOptions
        get() = TODO("Not yet implemented")
}
