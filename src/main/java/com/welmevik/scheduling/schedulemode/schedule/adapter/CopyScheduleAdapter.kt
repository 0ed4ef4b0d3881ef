/*
 * Shows a list of selectable days and toggles each day's selection when its row is tapped. Each
 * row is bound to a WeekFormatProps built from its CopyScheduleProps. The adapter keeps one
 * running count of selected days for all rows. When that count reaches zero it asks the fragment
 * to disable its button; otherwise it enables the positive button directly through the fragment's
 * binding. The caller fills selectableDaysList and must set totalToggleSelectedCount to match any
 * rows that start selected, because only taps change the count.
 */
package com.welmevik.scheduling.schedulemode.schedule.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.scheduling.databinding.ItemWeekFormatBinding
import com.welmevik.scheduling.schedulemode.schedule.props.CopyScheduleProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.schedule.view.CopyScheduleFragment

class CopyScheduleAdapter(val listener: CopyScheduleFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val selectableDaysList = ArrayList<CopyScheduleProps>()
    /**
     * Changes by plus or minus one on each tap. For example, with two days selected, tapping one
     * leaves 1 and the button stays enabled; tapping the other leaves 0 and the button is
     * disabled.
     */
    var totalToggleSelectedCount: Int = 0

    override fun getItemCount(): Int = selectableDaysList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is DayItemViewHolder -> {
                val copyScheduleProps = selectableDaysList[position]
                holder.binding.props = with(copyScheduleProps) {
                    // The binding gets a new WeekFormatProps holding the current adapter position
                    // and selection, so the row only shows a new state when it is bound again.
                    WeekFormatProps(title, holder.adapterPosition, isSelected)
                }

                // The listener captures this bind's copyScheduleProps; a later rebind of the row
                // replaces both the props and the listener.
                holder.binding.root.setOnClickListener {
                    with(copyScheduleProps) {
                        isSelected = !isSelected

                        totalToggleSelectedCount =
                            if (isSelected) totalToggleSelectedCount + 1 else totalToggleSelectedCount - 1
                        if (totalToggleSelectedCount == 0) {
                            listener.onDisableButton()
                        } else {
                            // Enabling, selecting and restoring full alpha together undo whatever
                            // onDisableButton set on the fragment's positive button.
                            listener.binding.layoutActionItems.positiveButton.isEnabled = true
                            listener.binding.layoutActionItems.positiveButton.isSelected = true
                            listener.binding.layoutActionItems.positiveButton.alpha = 1f
                        }
                    }
                    // Rebinding the tapped row rebuilds its WeekFormatProps so the toggled state
                    // appears.
                    notifyItemChanged(holder.adapterPosition)
                }
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemWeekFormatBinding>(
            inflater,
            R.layout.item_week_format,
            parent,
            false
        )
        return DayItemViewHolder(binding)
    }

    inner class DayItemViewHolder(val binding: ItemWeekFormatBinding) :
        RecyclerView.ViewHolder(binding.root)
}
