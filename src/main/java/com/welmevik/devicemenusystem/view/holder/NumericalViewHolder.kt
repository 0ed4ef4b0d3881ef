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
    private val context: Context,
    private val binding: ItemNumericalBinding,
    private val listener: IClickListener,
    private val canEdit: Boolean,
    private val hasSubscription: Boolean,
    private val viewModel: DeviceMenuViewModel,
    private val menuId: Long
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    /**
     * Kodein is found through the row view, so its context must supply a Kodein container.
     */
    override val kodein: Kodein by kodein(binding.root)

    /**
     * Resolved on first access, not when the holder is built.
     */
    private val numManager: INumberPickerManager by instance()
}
