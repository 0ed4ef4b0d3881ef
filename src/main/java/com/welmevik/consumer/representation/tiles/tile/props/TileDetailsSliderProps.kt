/*
 * Holds the observable state of a slider tile control and turns a numeric string into the slider's
 * displayed text. It uses the same whole-number-or-decimals rule and enum override as the
 * plus/minus props, then notifies data binding.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import androidx.databinding.BaseObservable
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.network.model.common.ParameterEnumValues
import kotlin.math.roundToInt

class TileDetailsSliderProps(
    val minValue: Double,
    var maxValue: Double,
    val stepValue: Double,
    val scaleValue: Double,
    val decimal: Int,
    var mSeekValue: Double?,
    override val parameterId: String,
    @JvmField var label: String?,
    val deviceId: String,
    curveStyle: String,
    @JvmField var unit: String?,
    @JvmField var mSeekDisplay: String,
    val rawValue: String,
    val enumValues : List<ParameterEnumValues>,
    override val chart: Boolean, val isVisible: Boolean
) : BaseObservable(), TileDetailsProps {

    fun setDisplayValue(value: String) {
        var displayValue: String
        val currValue = stepValue * scaleValue
        if (currValue >= 1) {
            val tempDisplayValue = value.toDouble().roundToInt()
            displayValue = tempDisplayValue.toString()
        } else {
            displayValue = value.roundOffDecimal(decimal)
        }
        // An enum entry matching the raw value replaces the numeric display
        val selectedRawValue = enumValues.firstOrNull { it.value == rawValue }
        if (selectedRawValue != null) {
            mSeekDisplay = selectedRawValue.text ?: displayValue
            unit = ""
            // Data-binding id of the display property
            notifyPropertyChanged(10)
            return
        }
        mSeekDisplay = displayValue
        notifyPropertyChanged(10)
    }
}
