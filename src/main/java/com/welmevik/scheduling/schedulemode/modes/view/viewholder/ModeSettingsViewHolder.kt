/*
 * Backs one row of the schedule mode settings list and wires its controls to a shared setting
 * props object. Each nested listener captures that props object and this holder, changes the
 * stored value in place, refreshes binding.currentValue with the new text, and then passes the
 * same object to viewModel.updateConfigList. The plus/minus buttons keep the value within fixed
 * bounds, the slider maps seek progress to a value, and the number picker commits its choice only
 * when scrolling stops.
 */
package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.SeekBar
import com.welmevik.scheduling.BR
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.R
import com.welmevik.scheduling.databinding.ItemModeSettingsBinding
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.view.ScheduleModeSettingAdapter
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

/**
 * The lint suppression covers the currentValue text built by joining a display string, a space and
 * the unit.
 */
@SuppressLint("SetTextI18n")
class ModeSettingsViewHolder(
    val binding: ItemModeSettingsBinding,
    parentLayout: ViewGroup,
    val viewModel: IScheduleModeViewModel,
    adapter: ScheduleModeSettingAdapter
) : RecyclerView.ViewHolder(binding.root) {

    val parentLayout: ViewGroup = parentLayout

    /**
     * Callers pass an already clamped step, so this method does no bounds check. For example,
     * mValue 20, step 5 and toAdd true give 25. The BR.seekValue notification lets bound views
     * refresh, and then currentValue shows mPlusMinusDisplay, a space and the unit.
     */
    fun setPlusMinusAction(settingDetail: SettingDetailPlusMinusProps, step: Int, toAdd: Boolean) {
        if (toAdd) {
            settingDetail.mValue = settingDetail.mValue + step
            settingDetail.notifyPropertyChanged(BR.seekValue)
            settingDetail.setDisplayValue(settingDetail.mValue.toString())
        } else {
            settingDetail.mValue = settingDetail.mValue - step
            settingDetail.notifyPropertyChanged(BR.seekValue)
            settingDetail.setDisplayValue(settingDetail.mValue.toString())
        }
        settingDetail.setDisplayValue(settingDetail.mValue.toString())
        binding.currentValue.setText(settingDetail.mPlusMinusDisplay + " " + settingDetail.unit)
    }

    /**
     * The toAdd value passed at construction is replaced before use, so a click always adds.
     */
    class PlusButtonClickListener(
        private val settingDetail: SettingDetailPlusMinusProps,
        private val maxValue: Int,
        private var toAdd: Boolean,
        private val viewHolder: ModeSettingsViewHolder,
        val step: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The guard compares the current value with maxValue and then adds at most a whole
            // step, without passing maxValue.
            if (settingDetail.mValue < maxValue) {
                toAdd = true
                // For example, mValue 18, maxValue 20 and step 5 give minOf(5, 2) = 2, so the
                // value lands on 20.
                viewHolder.setPlusMinusAction(settingDetail, minOf(step, maxValue - settingDetail.mValue), toAdd)
                // The view model is told only when the value actually changed; clicks at the
                // maximum do nothing.
                viewHolder.viewModel.updateConfigList(settingDetail)
            }
        }
    }

    class MinusButtonClickListener(
        private val settingDetail: SettingDetailPlusMinusProps,
        private val minValue: Int,
        private var toAdd: Boolean,
        private val viewHolder: ModeSettingsViewHolder,
        private val step: Int
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The guard compares the current value with minValue and then subtracts at most a
            // whole step, without passing minValue.
            if (settingDetail.mValue > minValue) {
                toAdd = false
                // For example, mValue 3, minValue 0 and step 5 give minOf(5, 3) = 3, so the value
                // lands on 0.
                viewHolder.setPlusMinusAction(settingDetail, minOf(step, settingDetail.mValue - minValue), toAdd)
                viewHolder.viewModel.updateConfigList(settingDetail)
            }
        }
    }

    /**
     * The position is fixed when the listener is created, so it must be rebuilt if the row moves.
     */
    class SettingLayoutClickListener(
        private val position: Int,
        private val settingClickListener: IButtonListener,
        private val settingDetail: ISettingDetail
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The setting's visibility is read at click time, not when the listener is created.
            settingClickListener.onSettingClick(position, settingDetail.settingVisibility)
        }
    }

    class SliderSeekBarChangeListener(
        private val viewHolder: ModeSettingsViewHolder,
        private val settingDetail: SettingDetailSliderProps,
        private val step: Int,
        private val minValue: Int
    ) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // The progress is a count of steps above minValue. For example, step 5, minValue 10
            // and progress 3 give 25.
            settingDetail.mSeekValue = (progress * step) + minValue
            settingDetail.notifyPropertyChanged(BR.seekValue)
            // The display value follows the drag on every progress change, but currentValue and
            // the view model are updated only in onStopTrackingTouch.
            settingDetail.setDisplayValue(settingDetail.mSeekValue.toString())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewHolder.binding.currentValue.text =
                settingDetail.mSeekDisplay + " " + settingDetail.unit
            viewHolder.viewModel.updateConfigList(settingDetail)
        }
    }

    /**
     * The first tap only shows the picker. A later tap while it is visible shows the chosen name
     * and collapses the option area.
     */
    class DegreeRootClickListener(
        private val picker: NumberPicker,
        private val viewHolder: ModeSettingsViewHolder,
        private val settingDetail: SettingDetailOptionGroupProps,
        private val optionLayout: ViewGroup?
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (picker.visibility == View.VISIBLE) {
                viewHolder.binding.currentValue.setText(
                    settingDetail.list[picker.value].name
                )
                optionLayout?.removeAllViews()
                // Nothing is sent to the view model here; DegreeScrollListener commits the value
                // when scrolling stops.
                settingDetail.isExpanded = false
            } else {
                picker.visibility = View.VISIBLE
            }
        }
    }

    class DegreeScrollListener(
        private val settingDetail: SettingDetailOptionGroupProps,
        private val viewHolder: ModeSettingsViewHolder
    ) : NumberPicker.OnScrollListener {
        override fun onScrollStateChange(picker: NumberPicker, scrollState: Int) {
            when (scrollState) {
                NumberPicker.OnScrollListener.SCROLL_STATE_IDLE -> {
                    // Nothing is committed during fling or touch scrolling; only the idle state
                    // reads the final picker position.
                    settingDetail.value = settingDetail.list[picker.value].value

                    // The name is found again by value, so if two options share a value, the first
                    // one's name is shown.
                    viewHolder.binding.currentValue.setText(settingDetail.list.find {
                        it.value == settingDetail.value
                    }?.name)
                    viewHolder.viewModel.updateConfigList(settingDetail)
                }
                else -> {
                    //do nothing
                }
            }
        }
    }
}
