/*
 * Binds the help row and passes its click to the listener's onHelpClick, so the handling lives
 * with whoever supplied the listener.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.devicemenusystem.databinding.ItemHelpBinding
import com.welmevik.devicemenusystem.utils.IClickListener

class MenuHelperViewHolder(
    val binding: ItemHelpBinding,
    private val listener: IClickListener
) :
    RecyclerView.ViewHolder(binding.root) {
    fun onHelpClicked() = listener.onHelpClick()
}
