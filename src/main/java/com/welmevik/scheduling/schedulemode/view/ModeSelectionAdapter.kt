/*
 * Shows a mixed list of schedule modes, title/message headers, time rows and a button row in a
 * RecyclerView, choosing each row's layout from the class of its item. getItemViewType maps each
 * item class to a number, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder fills it from the item. Selection state is shared between the `selected` flag
 * on each ScheduleModes item and the `modeid` field. A click on a mode row updates that state,
 * reports the id through IButtonListener and asks for affected rows to be rebound. In vacationFlow
 * the button row enables its positive button only while some mode is selected.
 */
package com.welmevik.scheduling.schedulemode.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewTypeIllegalStateException
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeSelectionBinding
import com.welmevik.scheduling.databinding.ItemTimeBinding
import com.welmevik.scheduling.databinding.ItemTitleMessageBinding
import com.welmevik.scheduling.props.TitleMessageProps
import com.welmevik.scheduling.schedulemode.props.ActionItemProps
import com.welmevik.scheduling.schedulemode.props.ScheduleModes
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.vacation.props.TimeProps
import com.welmevik.scheduling.schedulemode.vacation.view.viewholder.TimeViewHolder

/**
 * `modeid` starts as the preselected mode id and changes on each selecting click. `isDisable`
 * shows the disable button only when it is exactly true, so null hides it like false.
 * `vacationFlow` picks the button row holder type and lets clicks select modes outside edit mode.
 */
class ModeSelectionAdapter internal constructor(
    private val listener: IButtonListener,
    private val isInEditMode: Boolean,
    private var modeid: Int,
    private val isDisable: Boolean?,
    private val vacationFlow: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry must be a ScheduleModes, TitleMessageProps, TimeProps or ActionItemProps, or
     * getItemViewType throws. The adapter does not call notify methods when this list is replaced.
     */
    var mList: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * These numbers must match the cases in onCreateViewHolder, which throws for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is ScheduleModes -> 1
            is TitleMessageProps -> 0
            is TimeProps -> 3
            is ActionItemProps -> 2
            else -> throw ViewHolderIllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ModeSelectionViewHolder) {
            holder.binding.props = (mList[position] as ScheduleModes)
            val props: ScheduleModes = mList[position] as ScheduleModes
            holder.binding.isInEditMode = isInEditMode || vacationFlow
            holder.binding.root.setOnClickListener {
                // Selection happens only in edit mode or vacationFlow. Example: list [header, mode
                // 0, mode 5, buttons] and a click at index 2 clears both flags, notifies 1 and 2,
                // stores 5 in modeid, reports 5, notifies 3, then marks mode 5 selected.
                if (isInEditMode || vacationFlow) {
                    for (mode in mList.withIndex()) {
                        if (mode.value is ScheduleModes) {
                            val modes = mode.value as ScheduleModes
                            modes.selected = false
                            notifyItemChanged(mode.index)
                            if (mode.index == holder.absoluteAdapterPosition) {
                                modeid = modes.modeId
                                listener.onModeItemSelected(modeid)
                                notifyItemChanged(itemCount - 1)
                            }
                        }
                    }
                    // Runs after the clearing loop so exactly one mode ends up selected; the
                    // requested rebinds happen later and see this flag.
                    props.selected = true
                } else {
                    // Outside edit mode and vacationFlow a click only reports the clicked mode's
                    // id and then fires the positive action immediately.
                    for (mode in mList.withIndex()) {
                        if (mode.value is ScheduleModes
                            && mode.index == holder.absoluteAdapterPosition
                        ) {
                            (mode.value as ScheduleModes).modeId.let {
                                listener.onModeItemSelected(it)
                            }
                        }
                    }
                    if (vacationFlow.not()) {
                        listener.onPositiveClick()
                    }
                }
            }
            // Mode id 0 gets its info icon tinted. Other ids clear the filter because holders are
            // recycled and may still carry the tint.
            if (props.modeId == 0) {
                holder.binding.apply {
                    imageViewInfo.setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorSecondaryDivider
                        )
                    )
                }
            } else {
                holder.binding.imageViewInfo.clearColorFilter()
            }

            holder.binding.imageViewInfo.setOnClickListener {
                listener.onModeInfoButtonClicked(props.name, props.modeId)
            }
            // In edit mode each bind recomputes the flag from `modeid`, so rebinding after a click
            // leaves only the stored mode selected. The listener is told the current id on every
            // such bind.
            if (isInEditMode) {
                props.selected = props.modeId == modeid
                listener.onModeItemSelected(modeid)
            }

            // Applies the binding values now rather than on the next frame, so a recycled row does
            // not briefly show old data.
            holder.binding.executePendingBindings()
        } else if (holder is HeaderViewHolder) {
            val props = mList[position] as TitleMessageProps
            holder.binding.props = props
        } else if (holder is TimeViewHolder) {
            holder.bind(mList[position] as TimeProps)
        } else if (holder is ActionViewHolder) {
            val props = mList[position] as ActionItemProps
            // Outside edit mode the cancel and positive buttons are hidden. In edit mode the
            // cancel-mode button is shown, and the disable button is shown only when isDisable is
            // true.
            if (!isInEditMode) {
                holder.binding.apply {
                    cancelButton.visibility = View.GONE
                    positiveButton.visibility = View.GONE
                }
            } else {
                holder.binding.apply {
                    cancelModeButton.visibility = View.VISIBLE
                    if (isDisable == true) {
                        disableButton.visibility = View.VISIBLE
                    } else disableButton.visibility = View.GONE
                }


            }
            // Button labels go through binding variables, and the listener variable lets the
            // layout route button clicks to IButtonListener.
            holder.binding.positiveButtonText = props.positiveButtonTitle
            holder.binding.negativeButtonText = props.negativeButtonTitle
            holder.binding.cancelButtonText = props.cancelButtonTitle
            holder.binding.disableButtonText = props.disableButtonTitle

            holder.binding.listener = listener

            holder.binding.executePendingBindings()
        } else if (holder is VacationActionViewHolder) {
            // The vacation button row hides the plain cancel button and always shows the
            // cancel-mode button.
            val props = mList[position] as ActionItemProps
            holder.binding.cancelButton.visibility = View.GONE
            holder.binding.cancelModeButton.visibility = View.VISIBLE
            holder.binding.positiveButtonText = props.positiveButtonTitle
            holder.binding.cancelButtonText = props.cancelButtonTitle

            holder.binding.listener = listener
            // The positive button is only usable once a mode has been selected
            val selected =
                mList.filterIsInstance<ScheduleModes>().any { it.selected }
            // With no mode selected the positive button is disabled and drawn at half opacity. It
            // becomes enabled and opaque once any ScheduleModes item is selected.
            val alpha = if (selected) 1f else 0.5f
            holder.binding.positiveButton.apply {
                isEnabled = selected
                setAlpha(alpha)
            }
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemTitleMessageBinding>(
                    inflater,
                    R.layout.item_title_message,
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            1 -> {
                val binding = DataBindingUtil.inflate<ItemModeSelectionBinding>(
                    inflater,
                    R.layout.item_mode_selection,
                    parent,
                    false
                )
                ModeSelectionViewHolder(binding)
            }
            2 -> {
                // Both branches inflate the same layout; the holder class alone decides which
                // binding logic onBindViewHolder applies.
                if (vacationFlow) {
                    val binding =
                        DataBindingUtil.inflate<ItemButtonsBinding>(
                            inflater,
                            R.layout.item_buttons,
                            parent,
                            false
                        )
                    VacationActionViewHolder(binding)
                } else {
                    val binding =
                        DataBindingUtil.inflate<ItemButtonsBinding>(
                            inflater,
                            R.layout.item_buttons,
                            parent,
                            false
                        )
                    ActionViewHolder(binding)
                }
            }
            3 -> {
                val binding = DataBindingUtil.inflate<ItemTimeBinding>(
                    inflater,
                    R.layout.item_time,
                    parent,
                    false
                )
                TimeViewHolder(binding, parent.context, null)
            }
            else -> {
                throw ViewTypeIllegalStateException()
            }
        }
    }

    /**
     * The holders only keep their binding, and onBindViewHolder tells them apart by class.
     */
    inner class ModeSelectionViewHolder(val binding: ItemModeSelectionBinding) :
        RecyclerView.ViewHolder(binding.root)
    inner class HeaderViewHolder(val binding: ItemTitleMessageBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ActionViewHolder(val binding: ItemButtonsBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VacationActionViewHolder(val binding: ItemButtonsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
