/*
 * Carries the data for one schedule switch item: its title, enabled flag, optional error text, a
 * mode id and the list of available modes.
 */
package com.welmevik.scheduling.props

import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.scheduling.schedulemode.props.OptionProps
import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions

import java.util.ArrayList

data class ScheduleSwitchItemProps(
        @JvmField var title: String,
        @JvmField var isEnabled: Boolean,
        @JvmField val error: String?,
        var modeId: Int?,
        val availableModes: ArrayList<ScheduleModesResponse>?
): OptionProps {
    override val name: String
        get() = TODO("Not yet implemented")

    override val option: ScheduleOptions
        get() = TODO("Not yet implemented")
}
