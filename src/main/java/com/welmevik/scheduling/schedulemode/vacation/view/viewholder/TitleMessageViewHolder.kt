package com.welmevik.scheduling.schedulemode.vacation.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding

/** A heading row of the vacation list. */
class TitleMessageViewHolder(val binding: ItemTitleMessageBinding) : RecyclerView.ViewHolder(binding.root)
