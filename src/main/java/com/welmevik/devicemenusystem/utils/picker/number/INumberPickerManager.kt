/*
 * Defines the contract for number-picker handling: configurePicker sets up a NumberPicker from
 * numeric props, an access checker, the parent's writable and selected flags and an optional view
 * model and parameter id, while the other two methods turn a picker index into a number or a
 * display string.
 */
package com.welmevik.devicemenusystem.utils.picker.number

import android.content.Context
import android.widget.NumberPicker
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.utils.IClickListener
import com.welmevik.devicemenusystem.viewmodel.DeviceMenuViewModel
import com.welmevik.network.model.common.ParameterEnumValues

interface INumberPickerManager {

    fun configurePicker(
        context: Context,
        numberPicker: NumberPicker,
        clickListener: IClickListener?,
        props: NumericalProps,
        accessChecker: IAccessChecker,
        isParentWritable: Boolean,
        isParentSelected: Boolean,
        viewModel: DeviceMenuViewModel?,
        parameterId: Long?
    )

    fun getValueOnIndex(index: Int): Int

    /**
     * The inputs allow both enum-backed and stepped numeric display, and step and enumValues may
     * be null.
     */
    fun calculateStringValue(
        index: Int,
        increment: Int,
        minValue: String,
        isStringsOnly: Boolean,
        enumValues: List<ParameterEnumValues>?,
        step: Float?,
        scaleFactor: Int
    ): String
}
