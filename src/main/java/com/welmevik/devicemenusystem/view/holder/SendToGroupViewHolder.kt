package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.welmevik.devicemenusystem.databinding.ItemSendToGroupBinding
import com.welmevik.devicemenusystem.utils.IClickListener

/**
 * The row that offers to send the menu's values to the devices of a group.
 */
class SendToGroupViewHolder(
    val binding: ItemSendToGroupBinding,
    val listener: IClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun onSendToGroupClicked(list: List<Any>) = SendToGroupClickListener(this, list).onClick(binding.root)
}
