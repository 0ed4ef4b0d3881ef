/*
 * Holds one parameter's id, unit and chart points; the list of bar points may be null.
 */
package com.welmevik.history.chart.props

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

data class ParameterProps(
    val parameterId: String,
    val parameterUnit: String,
    val entryList: List<Entry>,
    val barEntryList: List<BarEntry>?
) {

}
