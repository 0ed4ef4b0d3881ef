/*
 * Holds a numerical menu row's binding along with the context, click listener, edit and
 * subscription flags, view model and menu id it is built with, and gets a number picker manager
 * from Kodein.
 */
package com.welmevik.devicemenusystem.view.holder

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.devicemenusystem.databinding.ItemNumericalBinding
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.utils.picker.number.INumberPickerManager
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * [RecyclerView.ViewHolder] for numerical menu items
 */
class NumericalViewHolder(
    val context: Context,
    val binding: ItemNumericalBinding,
    val listener: IClickListener,
    val canEdit: Boolean,
    val hasSubscription: Boolean,
    val viewModel: DeviceMenuViewModel,
    val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    override val kodein: Kodein by kodein(binding.root.context)

    /**
     * Resolved lazily from the root view's context on first access.
     */
    val numManager: INumberPickerManager by instance()
}
