package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemHeaderBinding

/**
 * A header row.
 */
class HeaderViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)
