/*
 * Shows schedule modes as editable rows and passes taps and left swipes to an IButtonListener. The
 * rows come only from mList: updateUI replaces it wholesale, while swipeLeft drops one entry after
 * telling the listener.
 */
package com.welmevik.scheduling.schedulemode.modes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.swipe.IItemSwipeTouchable
import com.welmevik.scheduling.databinding.ItemModeEditBinding
import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps
import com.welmevik.scheduling.schedulemode.utils.IButtonListener

class EditModeAdapter(private val listener: IButtonListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), IItemSwipeTouchable {

    /**
     * Own backing list; updateUI copies entries into it, so the caller's ArrayList object is not
     * kept.
     */
    private var mList: ArrayList<ScheduleModeProps> = ArrayList()

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ModeSelectionViewHolder(
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_mode_edit,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ModeSelectionViewHolder) {
            mList[position].apply {
                holder.binding.props = this
                // INVISIBLE, unlike GONE, keeps the info icon's space in the layout.
                holder.binding.imageViewCheck.visibility = View.GONE
                holder.binding.imageViewInfo.visibility = View.INVISIBLE

                // The lambda captures the bound item, not its position, so a tap reports the mode
                // this row shows.
                holder.binding.root.setOnClickListener {
                    listener.onModeClick(this)
                }
            }
        }
    }

    inner class ModeSelectionViewHolder(val binding: ItemModeEditBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The item is read and handed to the listener before removeAt. For example, swiping position 2
     * of 5 reports the third mode, then the list shrinks to 4 and only that row is animated out.
     */
    override fun swipeLeft(position: Int) {
        listener.onModeSwipe(mList[position])
        mList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateUI(list: ArrayList<ScheduleModeProps>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
