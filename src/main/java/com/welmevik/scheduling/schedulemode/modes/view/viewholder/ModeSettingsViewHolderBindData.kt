/*
 * Binds one schedule-mode setting row. It passes the props and view model to the layout's data
 * binding, shows the value with its unit, and shows the top divider on the first row only. It then
 * wires the row's controls according to the props' runtime type. Every branch sets a row click
 * listener, so a recycled holder does not keep the previous row's handler. An expanded option
 * group also gets a freshly inflated number picker.
 */
package com.welmevik.scheduling.schedulemode.modes.view.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.SeekBar
import androidx.databinding.library.baseAdapters.BR
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.scheduling.R
import com.welmevik.scheduling.databinding.ItemModeSettingsBinding
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailOptionGroupProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailPlusMinusProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSliderProps
import com.welmevik.scheduling.schedulemode.modes.props.SettingDetailSwitchButtonProps
import com.welmevik.scheduling.schedulemode.modes.view.ScheduleModeSettingAdapter
import com.welmevik.scheduling.schedulemode.modes.viewmodel.IScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.utils.IButtonListener
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

/**
 * Binder of ModeSettingsViewHolder from another version of the row (plus/minus icons, switch, seek bar and
 * option picker inline in the row); this version binds its rows in ScheduleModeSettingAdapter.onBindViewHolder.
 * Out of the build: the views, props members, BR ids and the switch props it reads are not in this version.
 */
    fun ModeSettingsViewHolder.bindData(
        settingDetail: ISettingDetail,
        settingClickListener: IButtonListener,
        position: Int,
        dividerView: View?
    ) {
        binding.apply {
            setVariable(BR.settingDetail, settingDetail)
            setVariable(BR.vm, viewModel)
            // Flushes the new variables at once, so the layout's expressions run before the manual
            // text and visibility changes below instead of on a later frame.
            executePendingBindings()
            // A null value or unit is concatenated as the text null. With value 21 and unit C the
            // row reads "21 C". Switch rows overwrite this text further down.
            currentValue.setText(settingDetail.displayValue + " " + settingDetail.unit)
            // Both branches are needed because holders are recycled. A holder first bound at
            // position 0 and reused at position 5 must hide the divider again.
            if (position == 0) {
                settingsTopDivider.visibility = View.VISIBLE
            } else {
                settingsTopDivider.visibility = View.GONE
            }

            when (settingDetail) {
                is SettingDetailPlusMinusProps -> {
                    // The value must be integer text, because toInt throws on 21.5. With min 0,
                    // max 10 and value 10, minus is active and plus is not. A null value leaves
                    // both arrows as the recycled holder had them.
                    settingDetail.displayValue?.let {
                        minusIV.isActivated = it.toInt() > settingDetail.minValue
                        plusIV.isActivated = it.toInt() < settingDetail.maxValue
                    }

                    settingLayout.setOnClickListener(
                        SettingClickListener(
                            settingClickListener,
                            position,
                            settingDetail
                        )
                    )

                    // Each arrow's listener receives the props, its bound, the holder and the
                    // step.
                    plusIV.setOnClickListener(
                        IncreaseClickListener(
                            settingDetail,
                            settingDetail.maxValue,
                            false,
                            this@ModeSettingsViewHolder,
                            settingDetail.step
                        )
                    )

                    minusIV.setOnClickListener(
                        DecreaseClickListener(
                            settingDetail,
                            settingDetail.minValue,
                            false,
                            this@ModeSettingsViewHolder,
                            settingDetail.step
                        )
                    )
                }

                is SettingDetailSwitchButtonProps -> {
                    settingDetail.displayValue?.let {
                        // The listener is attached before isChecked is set, so setting it fires
                        // the listener on a state change. The comparison below keeps that echo
                        // from reaching the view model. For example, with value true on a switch
                        // recycled as off, the callback sees true, finds it equal to the value,
                        // and only relabels.
                        switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                            buttonView.setText(if (isChecked) R.string.on else R.string.off)
                            if (settingDetail.displayValue != isChecked.toString())
                                viewModel.switchBtnAction(settingDetail, isChecked)
                        }
                        // toBoolean is true only for "true" in any letter case, so any other text
                        // unchecks the switch.
                        switchBtn.isChecked = it.toBoolean()
                        val switchStringId = if (it.toBoolean()) {
                            R.string.on
                        } else {
                            R.string.off
                        }
                        // Replaces the value-and-unit text set above with the localised on or off
                        // word.
                        currentValue.text = currentValue.context.getString(switchStringId)
                    }

                    settingLayout.setOnClickListener(
                        SettingClickListener(
                            settingClickListener,
                            position,
                            settingDetail
                        )
                    )
                }

                is SettingDetailSliderProps -> {
                    // A null value puts the seek bar at 0, and non-integer text makes toInt throw.
                    seekBarSeekBar.setProgress(settingDetail.displayValue?.toInt() ?: 0)

                    seekBarSeekBar.setOnSeekBarChangeListener(
                        SliderSeekListener(
                            this@ModeSettingsViewHolder,
                            settingDetail,
                            settingDetail.step,
                            settingDetail.minValue
                        )
                    )

                    settingLayout.setOnClickListener(
                        SettingClickListener(
                            settingClickListener,
                            position,
                            settingDetail
                        )
                    )
                }

                is SettingDetailOptionGroupProps -> {
                    var values = settingDetail.list
                    // Only an expanded group with a list gets a picker. Otherwise the row falls
                    // through to the plain click listener.
                    if (settingDetail.isExpanded && values != null) {

                        //remove if any previously added views
                        optionLayout?.removeAllViews()

                        //inflate the number picker and bind data
                        val optionView: View =
                            LayoutInflater.from(root.context).inflate(R.layout.item_option, null)
                        // optionLayout is nullable. When it is null, the picker is still inflated
                        // and wired but not shown.
                        optionLayout?.addView(optionView)
                        val picker = optionView.findViewById<NumberPicker>(R.id.valueNP)

                        // Indices 0 to size-1 map to the option names, so three options give
                        // maxValue 2. The list must hold at least one option, since NumberPicker
                        // rejects a negative maxValue.
                        picker.maxValue = values.size - 1
                        picker.minValue = 0
                        picker.displayedValues = values.map { it.name }.toTypedArray()

                        // Shows the index whose option value equals the current value. If several
                        // match, the last one wins. With no match the picker stays at index 0.
                        if (settingDetail.value != null) {
                            values.forEachIndexed { index, item ->
                                if (settingDetail.value == item.value) {
                                    picker.value = index
                                }
                            }
                        }
                        // Blocks focus on the picker's inner text field, so values change by
                        // scrolling rather than by typing.
                        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

                        picker.setOnScrollListener(
                            OptionScrollListener(
                                settingDetail,
                                this@ModeSettingsViewHolder
                            )
                        )

                        // While the group is expanded, a tap on the row goes to the option-group
                        // listener, which gets the picker and the layout holding it.
                        settingLayout.setOnClickListener(
                            OptionGroupClickListener(
                                picker,
                                this@ModeSettingsViewHolder,
                                settingDetail,
                                optionLayout
                            )
                        )
                    } else {
                        settingLayout.setOnClickListener(
                            SettingClickListener(
                                settingClickListener,
                                position,
                                settingDetail
                            )
                        )
                    }

                }
                else -> {
                    settingLayout.setOnClickListener(
                        SettingClickListener(
                            settingClickListener,
                            position,
                            settingDetail
                        )
                    )
                }
            }
        }
    }
