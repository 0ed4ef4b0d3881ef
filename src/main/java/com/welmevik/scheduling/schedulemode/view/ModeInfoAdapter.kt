/*
 * Adapts a mixed list of setting rows and button-row markers into a RecyclerView with two row
 * layouts. The caller fills `mList` directly, and `getItemViewType` picks the layout from each
 * element's class. `onCreateViewHolder` inflates the matching data-binding layout for that type,
 * and `onBindViewHolder` fills it. Button rows get the adapter's `listener`, so clicks go back to
 * whoever built the adapter.
 */
package com.welmevik.scheduling.schedulemode.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.RecyclerViewExceptions.ViewHolderIllegalStateException
import com.welmevik.scheduling.databinding.ItemButtonsBinding
import com.welmevik.scheduling.databinding.ItemModeInfoBinding
import com.welmevik.scheduling.schedulemode.props.ModeInfoProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener

class ModeInfoAdapter(
    val context: Context,
    val listener: IButtonListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Elements are either `ModeInfoProps` (shown as a setting row) or any other object (shown as a
     * button row). Callers that change this list must call a notify method themselves.
     */
    var mList = ArrayList<Any>()

    override fun getItemCount(): Int = mList.size

    /**
     * Only two types exist: 0 for `ModeInfoProps`, and 1 for everything else, such as the `Unit`
     * marker that `ModeInfoFragment` appends.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is ModeInfoProps -> 0
            else -> 1
        }
    }

    /**
     * The holder class follows from the view type, so the cast to `ModeInfoProps` holds for
     * `ModeInfoViewHolder` positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ModeInfoViewHolder ->
                (mList[position] as ModeInfoProps).let { holder.binding.props = it }

            is ActionViewHolder -> {
                // Every button row looks the same: the positive button is hidden and only a close
                // button shows, whatever element sits at that position.
                holder.binding.run {
                    positiveButton.visibility = View.GONE
                    negativeButtonText = context.getString(R.string.close)
                    // The qualified `this@ModeInfoAdapter` is needed because inside `run` the bare
                    // name `listener` refers to the binding's own variable.
                    this.listener = this@ModeInfoAdapter.listener
                }

            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The `else` branch throws, since `getItemViewType` only ever returns 0 or 1.
        return when (viewType) {
            0 -> ModeInfoViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_mode_info,
                    parent,
                    false
                )
            )

            1 -> ActionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_buttons, parent,
                    false
                )
            )

            else -> throw ViewHolderIllegalStateException()
        }
    }

    inner class ModeInfoViewHolder(val binding: ItemModeInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ActionViewHolder(val binding: ItemButtonsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
