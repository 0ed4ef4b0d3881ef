package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemLinkBinding
import com.welmevik.devicemenusystem.utils.IClickListener

/**
 * A row that opens a sub-menu.
 */
class LinkViewHolder(val binding: ItemLinkBinding, val listener: IClickListener) :
    RecyclerView.ViewHolder(binding.root)
