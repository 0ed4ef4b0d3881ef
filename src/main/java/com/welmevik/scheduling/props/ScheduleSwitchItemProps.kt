package com.welmevik.scheduling.props

import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.props.OptionProps
import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

import java.util.ArrayList

/**
 * Equality and hashCode cover all five constructor properties, so changing title, isEnabled or
 * modeId changes the hash.
 */
data class ScheduleSwitchItemProps(
        var title: String,
        var isEnabled: Boolean,
        val error: String?,
        var modeId: Int?,
        val availableModes: ArrayList<ScheduleModesResponse>?
): OptionProps {
    override fun getName(): String {
        TODO("Not yet implemented")
    }

    override fun getOption(): ScheduleOptions {
        TODO("Not yet implemented")
    }
}
