package com.welmevik.scheduling.schedulemode.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.databinding.ItemScheduleModeSwitchBinding
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel

/**
 * The override row. isCheckedForFirstTime is true until the switch's first check, which comes
 * from binding the current state and is not reported as a change.
 */
class SwitchViewHolder(
    val binding: ItemScheduleModeSwitchBinding,
    val viewModel: IScheduleModeViewModel,
    var isCheckedForFirstTime: Boolean = true
) : RecyclerView.ViewHolder(binding.root)
