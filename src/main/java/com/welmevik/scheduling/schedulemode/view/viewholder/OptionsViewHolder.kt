package com.welmevik.scheduling.schedulemode.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.scheduling.databinding.ItemScheduleOptionBinding

/** A week, vacation or modes row of the schedule sheet. */
class OptionsViewHolder(
    val binding: ItemScheduleOptionBinding,
    val userManager: IUserManager
) : RecyclerView.ViewHolder(binding.root)
