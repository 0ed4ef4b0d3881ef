/*
 * configurePicker sets up a NumberPicker for an OptionGroupProps, given canEdit and
 * hasSubscription, with a listener that may be null. prepareDefaultData builds the OptionProps a
 * row starts with, or returns null.
 */
package com.welmevik.devicemenusystem.utils.picker.option

import android.content.Context
import android.widget.NumberPicker
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.devicemenusystem.props.OptionGroupProps
import com.welmevik.devicemenusystem.props.OptionProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel

/**
 * Fills the picker of an option row and sends the option the user picks.
 */
interface IOptionPickerManager {
    fun configurePicker(
        optionPicker: NumberPicker,
        mListener: IClickListener?,
        optionGroupProps: OptionGroupProps,
        canEdit: Boolean,
        hasSubscription: Boolean
    )

    fun prepareDefaultData(
        checker: IAccessChecker,
        context: Context,
        deviceMenuViewModel: DeviceMenuViewModel?,
        groupIdL: Long?
    ): OptionProps?
}
