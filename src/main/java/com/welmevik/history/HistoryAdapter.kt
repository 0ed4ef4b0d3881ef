/*
 * Shows a mixed list of category headers and parameter rows in a RecyclerView. getItemViewType
 * maps HistoryHeaderProps to type 0 and every other item to type 1, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder binds the item and, for a parameter, wires its switch.
 * Assigning items replaces the whole list and redraws every row. A flipped switch writes
 * isActivated into the bound HistoryProps before that same object is passed to
 * onParameterSwitched.
 */
package com.welmevik.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.history.databinding.ItemHistoryBinding
import com.welmevik.history.databinding.ItemHistoryHeaderBinding
import com.welmevik.history.props.HistoryHeaderProps
import com.welmevik.history.props.HistoryProps

/**
 * The history list: category headers (HistoryHeaderProps) and parameters (HistoryProps) with
 * their switch; a switched parameter is handed to onParameterSwitched.
 */
class HistoryAdapter(
    private val onParameterSwitched: (HistoryProps) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()
        set(value) {
            field = value
            // Every row is redrawn, because the new list is not compared with the old one.
            notifyDataSetChanged()
        }

    class HeaderViewHolder(val binding: ItemHistoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ParameterViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Any item that is not a HistoryHeaderProps counts as a parameter and is later cast to
     * HistoryProps, so items must hold only these two types or binding throws.
     */
    override fun getItemViewType(position: Int) = if (items[position] is HistoryHeaderProps) 0 else 1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            HeaderViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_history_header, parent, false)
            )
        } else {
            ParameterViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_history, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.binding.setItem(items[position] as HistoryHeaderProps)
                holder.binding.executePendingBindings()
            }
            is ParameterViewHolder -> {
                val props = items[position] as HistoryProps
                // A recycled row still carries the previous item's listener. Removing it first
                // means that no checked-state change made while binding can report a flip.
                holder.binding.optionSwitch.setOnCheckedChangeListener(null)
                holder.binding.setItem(props)
                holder.binding.executePendingBindings()
                // The listener is attached only after executePendingBindings, so it reacts only to
                // flips made by the user.
                holder.binding.optionSwitch.setOnCheckedChangeListener { _, isChecked ->
                    props.isActivated = isChecked
                    // props is the same object that sits in items, so the new state stays in the
                    // list the fragment later filters for activated rows.
                    onParameterSwitched(props)
                }
            }
        }
    }
}
