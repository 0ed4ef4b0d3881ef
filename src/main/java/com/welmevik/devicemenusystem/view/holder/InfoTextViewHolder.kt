package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemInfoTextBinding

/**
 * A row of information text.
 */
class InfoTextViewHolder(val binding: ItemInfoTextBinding) : RecyclerView.ViewHolder(binding.root)
