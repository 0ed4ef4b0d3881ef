/*
 * Shows a mixed list of a title, schedule modes and an action row, choosing a layout for each item
 * by its class. A tap on a mode row flips its selected flag and redraws the whole list. When
 * forcedModeSetting is set, every mode that gets bound is marked selected and taps do nothing. The
 * action row gives the IButtonListener to its binding, and the caller fills mList directly.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeSelectionBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener

class EditModeConfigurationAdapter(
        private val listener: IButtonListener,
        private val forcedModeSetting: Boolean
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This value never changes, so whether a tap toggles depends only on forcedModeSetting.
     */
    private val isInEditMode = true
    /**
     * Holds TitleMessageProps, ScheduleModes and ActionItemProps in any order; any other type
     * throws in getItemViewType. Assigning a new list does not notify the adapter by itself.
     */
    var mList: ArrayList<Any> = arrayListOf()

    override fun getItemCount() = mList.size

    // View types: 0 = title message, 1 = mode selection, 2 = action buttons
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is TitleMessageProps -> 0
            is ScheduleModes -> 1
            is ActionItemProps -> 2
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

    /**
     * viewType comes from getItemViewType, so each item class gets its own layout; an unmapped
     * value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ModeSelectionViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_mode_selection,
                            parent,
                            false
                    )
            )
            0 -> HeaderViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_title_message,
                            parent,
                            false
                    )
            )
            2 -> ActionViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_buttons,
                            parent,
                            false
                    )
            )
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModeSelectionViewHolder) {
            (mList[position] as ScheduleModes).apply {
                holder.binding.props = this
                holder.binding.isInEditMode = isInEditMode
                // The flag is written into the item itself during binding. With forcedModeSetting
                // on, every mode that scrolls into view becomes selected in mList, not just on
                // screen.
                if (forcedModeSetting) {
                    this.selected = true
                }
                holder.binding.root.setOnClickListener {
                    if (!forcedModeSetting && isInEditMode) {
                        this.selected = !this.selected
                        // A full refresh rebinds every row after the flag flips, so each binding
                        // shows the new value.
                        notifyDataSetChanged()
                    }
                }
                holder.binding.imageViewInfo.visibility = View.INVISIBLE
                // Applies the bindings now rather than on the next frame, so a recycled row is
                // drawn with this item's values.
                holder.binding.executePendingBindings()
            }
        } else if (holder is HeaderViewHolder) {
            (mList[position] as TitleMessageProps).apply {
                holder.binding.props = this
            }
        } else if (holder is ActionViewHolder) {
            (mList[position] as ActionItemProps).apply {
                holder.binding.positiveButtonText = this.positiveButtonTitle
                // Only the positive button is shown; its taps reach the listener through the
                // binding.
                holder.binding.cancelButton.visibility = View.GONE
                holder.binding.listener = listener
                holder.binding.executePendingBindings()
            }
        }
    }

    inner class ModeSelectionViewHolder(val binding: ItemModeSelectionBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeaderViewHolder(val binding: ItemTitleMessageBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ActionViewHolder(val binding: ItemButtonsBinding) : RecyclerView.ViewHolder(binding.root)
}
