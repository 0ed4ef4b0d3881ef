package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemEventBinding
import com.welmevik.devicemenusystem.utils.IClickListener

/**
 * A button row that sends an event to the device.
 */
class EventViewHolder(val binding: ItemEventBinding, val listener: IClickListener) :
    RecyclerView.ViewHolder(binding.root)
