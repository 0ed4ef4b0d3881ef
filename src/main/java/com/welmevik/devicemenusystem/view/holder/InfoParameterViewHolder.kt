/*
 * Turns an item's raw integer value into display text with its unit and puts it in the dateProps
 * view; mItem must be set before calculateMetadata runs. The injected formatter decides when the
 * value counts as missing, which is shown as the dash placeholder.
 */
package com.welmevik.devicemenusystem.view.holder

import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.formatting.IParameterValueFormatter
import com.welmevik.core.utils.formatting.roundOffDecimal
import com.welmevik.devicemenusystem.databinding.ItemInfoParameterBinding
import com.welmevik.devicemenusystem.props.InfoParameterProps

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class InfoParameterViewHolder(
    val binding: ItemInfoParameterBinding
) : RecyclerView.ViewHolder(binding.root), KodeinAware {

    override val kodein: Kodein by kodein(binding.root.context)

    lateinit var mItem: InfoParameterProps

    val dateUtil: IDateUtil by instance()

    private val parameterValueFormatter: IParameterValueFormatter by instance()

    fun calculateMetadata() {
        // A value the formatter marks as missing is shown as the bare dash, skipping the divisor
        // and the unit.
        val formattedIntegerValue = parameterValueFormatter.formatParameterValue(mItem.integerValue.toString(), null)
        if(formattedIntegerValue == "\u2013") {
            binding.dateProps.text = formattedIntegerValue
            return
        }
        var finalValue = "\u2013"
        if (mItem.isDecimal) {
            val str = parameterValueFormatter.formatInfoParameterValue(mItem.integerValue.toDouble(), mItem.divisor)
            finalValue = if (str == "\u2013") str else str.roundOffDecimal(mItem.decimal)
        } else {
            try {
                // With integer operands the quotient truncates, so 125 over a divisor of 10 gives
                // "12".
                finalValue = (mItem.integerValue / mItem.divisor).toString()
            } catch (e: ArithmeticException) {
                // division by zero keeps the dash
            }
        }
        // The unit is appended with no separator, and only to real values, so a missing value
        // stays a bare dash.
        if (finalValue != "\u2013")
        finalValue += mItem.unit
        binding.dateProps.text = finalValue
    }
}
