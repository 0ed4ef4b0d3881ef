/*
 * Shows a mixed list of schedule settings as RecyclerView rows: a switch row that turns a mode
 * override on or off and picks a mode with a NumberPicker, option rows that send clicks to the
 * listener, and a send-to-group row. getItemViewType maps each mList entry's class to a code,
 * onCreateViewHolder inflates a holder for that code, and onBindViewHolder wires the views to the
 * item and the listener. Edits to the switch row are written back into its props object and
 * reported through listener.onOverrideModeSelected. Callers fill mList.
 */
package com.welmevik.scheduling.schedulemode.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.RecyclerViewExceptions.BindViewHolderIllegalStateException
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.scheduling.databinding.ItemScheduleModeSwitchBinding
import com.welmevik.scheduling.databinding.ItemScheduleOptionBinding
import com.welmevik.scheduling.props.ScheduleSwitchItemProps
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.props.OptionProps
import com.welmevik.scheduling.schedulemode.props.ScheduleOptionsProps
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeListener
import com.welmevik.scheduling.schedulemode.utils.ScheduleOptions
import com.welmevik.scheduling.schedulemode.view.viewholder.OptionsViewHolder
import com.welmevik.scheduling.schedulemode.view.viewholder.SwitchViewHolder

/**
 * Takes the view model as ScheduleModeViewModel but keeps it only as IScheduleModeViewModel, and
 * hands it to each switch row holder.
 */
class ScheduleModeAdapter(
    val listener: IScheduleModeListener,
    viewModelP: ScheduleModeViewModel,
    val userManager: IUserManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The order of items is the row order, and each item's class picks the row layout; nothing
     * here notifies the RecyclerView when the list changes.
     */
    var mList: ArrayList<Any> = ArrayList()
    val viewModel: IScheduleModeViewModel = viewModelP

    /**
     * Codes must match onCreateViewHolder: ScheduleSwitchItemProps gives 0, ScheduleOptionsProps
     * gives 1, and any other object gives 2, so an unknown item is shown as the send-to-group row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is ScheduleSwitchItemProps -> {
                0
            }

            is ScheduleOptionsProps -> {
                1
            }

            else -> {
                2
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Branches on the holder's class and casts the item at position to the type that row expects;
     * the cast throws ClassCastException if they disagree.
     */
    @Throws(BindViewHolderIllegalStateException::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SwitchViewHolder -> {
                val props = mList[position] as ScheduleSwitchItemProps
                // Names follow the order of availableModes, so picker index i is
                // availableModes[i]; if availableModes is null the list stays empty and the picker
                // is left unset.
                val modeNames = ArrayList<String>()
                props.availableModes?.forEach { modeNames.add(it.name) }
                holder.binding.setProps(props)
                holder.binding.setViewModel(holder.viewModel)
                holder.binding.awayTextView.text = props.title
                // Clearing isCheckedForFirstTime means a later switch-on is reported to the
                // listener; both labels are dimmed to half alpha.
                if (!props.isEnabled) {
                    holder.isCheckedForFirstTime = false
                    holder.binding.modeTextView.alpha = 0.5f
                    holder.binding.awayTextView.alpha = 0.5f
                }
                // Toggles the mode picker; picks the first mode when none is chosen yet
                holder.binding.awayTextView.setOnClickListener {
                    if (holder.binding.modePicker.visibility == View.VISIBLE) {
                        holder.binding.modePicker.visibility = View.GONE
                    } else {
                        holder.binding.modePicker.visibility = View.VISIBLE
                        // The "-" text marks that no mode is chosen yet; only then is the first
                        // mode set and reported, so reopening the picker keeps a mode already
                        // chosen.
                        if (!props.availableModes.isNullOrEmpty() && holder.binding.awayTextView.text == "-") {
                            props.modeId = props.availableModes!!.first().modeId
                            holder.binding.modePicker.value = 0
                            holder.binding.awayTextView.text = props.availableModes!![0].name
                            listener.onOverrideModeSelected(props)
                        }
                    }
                }
                val modePicker = holder.binding.modePicker
                if (modeNames.isNotEmpty()) {
                    // Clearing displayedValues first means a longer or shorter array left from a
                    // recycled row never has to fit the new min and max range.
                    modePicker.displayedValues = null
                    if (modeNames.isNotEmpty()) {
                        modePicker.minValue = 0
                        modePicker.maxValue = modeNames.lastIndex
                        modePicker.displayedValues = modeNames.toTypedArray()
                        modePicker.wrapSelectorWheel = false
                        // indexOf gives -1 when the title is not a mode name; with wrapping off,
                        // NumberPicker clamps the value to the range, so with modes Home and Away
                        // a title of Night shows index 0, Home.
                        modePicker.value = modeNames.indexOf(props.title)
                    }
                    // Reports only when scrolling stops, not for each value passed on the way;
                    // picker.value indexes availableModes directly because the names were built in
                    // that order.
                    modePicker.setOnScrollListener { picker, scrollState ->
                        if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                            props.modeId = props.availableModes!![picker.value].modeId
                            holder.binding.awayTextView.text = props.availableModes!![picker.value].name
                            listener.onOverrideModeSelected(props)
                        }
                    }
                }
                // Setting the listener on each bind replaces the one from the row this holder last
                // showed, so callbacks use the current props.
                holder.binding.overrideSwitch.setOnCheckedChangeListener { _, isEnabled ->
                    holder.binding.awayTextView.isEnabled = isEnabled
                    props.isEnabled = isEnabled
                    // Turning the switch off hides the picker and reports props with isEnabled
                    // false.
                    if (!isEnabled) {
                        holder.binding.modePicker.visibility = View.GONE
                        listener.onOverrideModeSelected(props)
                        holder.binding.awayTextView.alpha = 0.5f
                        holder.binding.modeTextView.alpha = 0.5f
                    } else {
                        // The first check comes from binding the initial state, not from the user
                        if (!holder.isCheckedForFirstTime) {
                            listener.onOverrideModeSelected(props)
                        }
                        // After this the flag stays false, so each later switch-on is reported.
                        holder.isCheckedForFirstTime = false
                        holder.binding.awayTextView.alpha = 1.0f
                        holder.binding.modeTextView.alpha = 1.0f
                    }
                }
                // Applies pending data-binding changes now instead of on the next frame, with the
                // listeners above already attached.
                holder.binding.executePendingBindings()
            }

            is OptionsViewHolder -> {
                val props = mList[position] as OptionProps
                holder.binding.scheduleTextView.text = props.name
                when (props.option) {
                    ScheduleOptions.WEEK_SCHEDULE -> {
                        holder.binding.root.setOnClickListener { listener.onWeekClick() }
                    }

                    ScheduleOptions.VACATION_SCHEDULE -> {
                        holder.binding.root.setOnClickListener { listener.onVacationClick() }
                    }

                    ScheduleOptions.MODES_SCHEDULE -> {
                        // The bottom divider is shown only when userManager reports a pro app.
                        holder.binding.dividerBottom.visibility =
                            if (!holder.userManager.isProApp()) View.GONE else View.VISIBLE
                        holder.binding.root.setOnClickListener { listener.onModesClick() }
                    }

                    else -> {
                    }
                }
            }

            is SendToGroupViewHolder -> {
                // The row text is not set here; clicks go to the listener given when the holder
                // was made.
                holder.binding.dividerBottom.visibility = View.VISIBLE
                holder.binding.root.setOnClickListener {
                    holder.listener.onSendToGroup()
                }
            }

            else -> {
                // Reached for any holder class that onCreateViewHolder does not create.
                throw BindViewHolderIllegalStateException()
            }
        }
    }

    @Throws(ViewHolderIllegalStateException::class)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        val layoutInflater = LayoutInflater.from(parent.context)
        // Types 1 and 2 inflate the same item_schedule_option layout and differ only in their
        // holder class; any other code throws.
        viewHolder = when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemScheduleModeSwitchBinding>(
                    layoutInflater, R.layout.item_schedule_mode_switch,
                    parent, false
                )
                SwitchViewHolder(binding, viewModel)
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ItemScheduleOptionBinding>(
                    layoutInflater, R.layout.item_schedule_option,
                    parent, false
                )
                OptionsViewHolder(binding, userManager)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<ItemScheduleOptionBinding>(
                    layoutInflater, R.layout.item_schedule_option,
                    parent, false
                )
                SendToGroupViewHolder(binding, parent.context, listener)
            }

            else -> {
                throw ViewHolderIllegalStateException()
            }
        }
        return viewHolder
    }

    /**
     * Holder for type 2 rows; it keeps the binding and listener so onBindViewHolder can reach them
     * through the holder.
     */
    class SendToGroupViewHolder(
        val binding: ItemScheduleOptionBinding,
        context: Context,
        val listener: IScheduleModeListener
    ) : RecyclerView.ViewHolder(binding.root)
}
