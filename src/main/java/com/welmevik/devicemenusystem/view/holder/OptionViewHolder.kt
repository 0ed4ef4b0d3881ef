/*
 * Holds the bound option row view along with the edit rights, subscription state, shared view
 * model and menu id that govern it, and declares no behaviour of its own.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.devicemenusystem.databinding.ItemOptionBinding
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.utils.picker.option.IOptionPickerManager
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel

import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class OptionViewHolder(
    val context: Context,
    val binding: ItemOptionBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    override val kodein by kodein(binding.root.context)
    /**
     * Resolved lazily on first access from the Kodein container found through the row view's
     * context, so it must be bound there before the holder uses it.
     */
    val optionManager: IOptionPickerManager by instance()

}
