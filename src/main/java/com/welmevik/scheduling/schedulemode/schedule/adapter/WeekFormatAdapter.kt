/*
 * Renders a mixed list of a title header, week-format choices and one action-button row. Each
 * row's view type comes from the runtime class of its item. Tapping a format clears every
 * WeekFormatProps in the list, marks the tapped one, and hands the matching WeekFormat to the view
 * model for confirmation, so at most one format stays selected. The button row is wired to the
 * IButtonListener passed to the constructor. An item of any other class makes getItemViewType
 * throw.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.RecyclerViewExceptions
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.databinding.ItemWeekFormatBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.IWeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.WeekFormat

class WeekFormatAdapter(
    val itemList: ArrayList<Any>,
    viewModel: WeeklyScheduleViewModel,
    val listener: IButtonListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stored under its interface type, so the adapter only reaches the view model through
     * IWeeklyScheduleViewModel calls.
     */
    val viewModel: IWeeklyScheduleViewModel = viewModel

    override fun getItemCount(): Int = itemList.size
    /**
     * Maps the item's class to a view-type id. An unknown class throws
     * RecyclerViewExceptions.ViewTypeIllegalStateException instead of falling back to a default
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is TitleMessageProps -> HEADER_ITEM
            is WeekFormatProps -> ITEM_WEEK_FORMAT
            is ActionItemProps -> ITEM_BUTTONS
            else -> throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // Each cast relies on getItemViewType having picked this holder type from the same
                // position's item.
                val titleMessageProps = itemList[position] as TitleMessageProps
                holder.binding.props = titleMessageProps
            }
            is ItemWeekFormatViewHolder -> {
                val weekFormatProps = itemList[position] as WeekFormatProps
                holder.binding.props = weekFormatProps
                holder.binding.root.setOnClickListener {
                    // Unselects every format row and queues a rebind for each, so the previously
                    // chosen row redraws as unselected. Header and button items are skipped.
                    itemList.forEachIndexed { index, item ->
                        when (item) {
                            is WeekFormatProps -> {
                                item.isSelected = false
                                notifyItemChanged(index)
                            }
                        }
                    }
                    // This runs after the loop. The tapped row's rebind, already queued inside the
                    // loop, therefore binds with isSelected true.
                    weekFormatProps.isSelected = true
                    // first throws NoSuchElementException if no WeekFormat has this id. For
                    // example, props with id 2 resolve to the entry whose id is 2.
                    viewModel.setWeekFormatForConfirmation(WeekFormat.values().first { it.id == weekFormatProps.id })
                }
                holder.binding.executePendingBindings()
            }
            is ActionViewHolder -> {
                val actionItemProps = itemList[position] as ActionItemProps
                // The positive text always comes from the change_format resource; from
                // actionItemProps only the negative title is read.
                holder.binding.positiveButtonText =
                    holder.context.getString(R.string.change_format)
                holder.binding.negativeButtonText = actionItemProps.negativeButtonTitle
                // This row hides the disable and cancel buttons whatever titles the props carry.
                holder.binding.disableButton.isVisible = false
                holder.binding.cancelModeButton.isVisible = false
                holder.binding.listener = listener
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every layout is inflated without attaching it to the parent, because RecyclerView adds
        // item views itself.
        return when (viewType) {
            HEADER_ITEM ->
                HeaderViewHolder(
                    DataBindingUtil.inflate<ItemTitleMessageBinding>(
                        inflater,
                        R.layout.item_title_message,
                        parent,
                        false
                    )
                )

            ITEM_WEEK_FORMAT ->
                ItemWeekFormatViewHolder(
                    DataBindingUtil.inflate<ItemWeekFormatBinding>(
                        inflater,
                        R.layout.item_week_format,
                        parent,
                        false
                    )
                )

            // The button holder also keeps the parent's context so onBindViewHolder can look up
            // string resources.
            ITEM_BUTTONS ->
                ActionViewHolder(
                    DataBindingUtil.inflate<ItemButtonsBinding>(
                        inflater,
                        R.layout.item_buttons,
                        parent,
                        false
                    ), parent.context
                )

            else ->
                throw RecyclerViewExceptions.ViewTypeIllegalStateException()
        }
    }

    inner class HeaderViewHolder(val binding: ItemTitleMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemWeekFormatViewHolder(val binding: ItemWeekFormatBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ActionViewHolder(val binding: ItemButtonsBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to be distinct from each other.
     */
    companion object {
        private const val HEADER_ITEM = 0
        private const val ITEM_WEEK_FORMAT = 1
        private const val ITEM_BUTTONS = 2
    }
}
