package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemLongTextBinding

/**
 * A row of long text.
 */
class LongTextViewHolder(val binding: ItemLongTextBinding) : RecyclerView.ViewHolder(binding.root)
