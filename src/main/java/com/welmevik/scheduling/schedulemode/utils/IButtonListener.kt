/*
 * Callback contract for button clicks, mode swipes, selections, info requests and setting toggles;
 * each callback passes the mode props, index, id or position it concerns.
 */
package com.welmevik.scheduling.schedulemode.utils

import com.welmevik.scheduling.schedulemode.modes.props.ScheduleModeProps

interface IButtonListener {
    fun onDisableClick()

    fun onCancelClick()

    fun onNextClick()

    fun onPositiveClick()

    fun onModeSwipe(selectedModeProp: ScheduleModeProps)

    fun onModeClick(selectedModeProp: ScheduleModeProps)

    fun onCancelButtonClick()

    fun onModeItemSelected(index: Int)

    fun onModeInfoButtonClicked(displayName: String?, modeId: Int)

    fun onSettingClick(position: Int, checked: Boolean)
}
