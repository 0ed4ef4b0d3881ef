/*
 * Holds the observable state of a plus/minus tile control and turns a numeric string into its
 * displayed text. setDisplayValue formats the number, lets an enum entry matching rawValue replace
 * it, then fires a data-binding change so bound views reread the display.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import androidx.databinding.BaseObservable
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.network.model.common.ParameterEnumValues
import kotlin.math.roundToInt

class TileDetailsPlusMinusProps(
    val minValue: Double,
    var maxValue: Double,
    val stepValue: Double,
    val scaleValue: Double,
    val decimal: Int,
    var mValue: Double?,
    override val parameterId: String,
    @JvmField var label: String?,
    val deviceId: String,
    curveStyle: String,
    @JvmField var unit: String?,
    @JvmField var mPlusMinusDisplay: String,
    val rawValue: String,
    val enumValues: List<ParameterEnumValues>,
    override val chart: Boolean,
    val isVisible: Boolean
) : BaseObservable(), TileDetailsProps {

    fun setDisplayValue(stringValue: String) {

        if (stringValue.isNotEmpty()) {
            var displayValue: String

            // A scaled step of 1 or more shows whole numbers: step 0.5 with scale 2 gives 1, so
            // "21.6" shows "22", while step 0.5 with scale 1 gives 0.5 and keeps decimal places.
            val currValue = stepValue * scaleValue

            if (currValue >= 1) {
                val temp = stringValue.toDouble().roundToInt()
                displayValue = temp.toString()
            } else {
                displayValue = stringValue.roundOffDecimal(decimal)
            }
            // An enum entry matching the raw value replaces the numeric display
            val selectedRawValue = enumValues.firstOrNull { it.value == rawValue }
            if (selectedRawValue != null) {
                mPlusMinusDisplay = selectedRawValue.text ?: displayValue
                unit = ""
                // Data-binding id of the display property
                notifyPropertyChanged(10)
                return
            }
            mPlusMinusDisplay = displayValue
        }
        notifyPropertyChanged(10)
    }
}
