package com.welmevik.devicemenusystem

import android.widget.NumberPicker
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.utils.picker.number.INumberPickerManager
import com.welmevik.network.model.common.ParameterEnumValues
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rules a numeric row of the device menu rests on: the picker offers the values from the row's
 * minimum in steps that do not pass its maximum, with the current value chosen, and a value is
 * shown by its enum text, scaled, or divided.
 */
@RunWith(RobolectricTestRunner::class)
class NumericRowRulesTest {

    private fun props(current: Int) = NumericalProps(
        "Offset", 1L, current, "", "", null, 5, 20, 1, 4, false, 0, true,
        SystemType.CLOUD, "", null, false
    )

    @Test
    fun pickerOffersTheStepsWithinTheLimits() {
        val host = Robolectric.buildActivity(DeviceMenuHostActivity::class.java).setup().get()
        val manager = host.kodein.direct.instance<INumberPickerManager>()
        val picker = NumberPicker(host)
        manager.configurePicker(host, picker, null, props(13), host, true, true, null, null)
        // 5, 9, 13, 17: the next step, 21, would pass the maximum of 20
        assertEquals(listOf("5 ", "9 ", "13 ", "17 "), picker.displayedValues.toList())
        assertEquals(2, picker.value)
        assertEquals(17, manager.getValueOnIndex(3))
    }

    @Test
    fun valueIsShownByEnumTextScaleOrDivisor() {
        val host = Robolectric.buildActivity(DeviceMenuHostActivity::class.java).setup().get()
        val manager = host.kodein.direct.instance<INumberPickerManager>()
        val onOff = listOf(ParameterEnumValues("0", "Off", null), ParameterEnumValues("1", "On", null))
        assertEquals("On", manager.calculateStringValue(1, 1, "", false, onOff, null, 0))
        // no enum text for 2: the number is shown
        assertEquals("2 ", manager.calculateStringValue(1, 2, "", false, onOff, null, 0))
        // a scale wins over the divisor
        assertEquals("107 °C", manager.calculateStringValue(10, 215, "°C", false, null, 0.5f, 0))
        assertEquals("21.5 °C", manager.calculateStringValue(10, 215, "°C", true, null, null, 1))
        assertEquals("21 °C", manager.calculateStringValue(10, 215, "°C", false, null, null, 0))
    }
}
