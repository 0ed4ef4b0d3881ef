/*
 * Callbacks for stepping chart time periods and for chart taps, which report the chart name and
 * the tapped position.
 */
package com.welmevik.history.util

/**
 * Chart click listener interface.
 */
interface IChartListener {
    fun onTimePeriodNextButtonClick()
    fun onTimePeriodPrevButtonClick()
    fun onTimeTextClick()
    fun onTimeDropDownButtonClick()
    fun onAreaChartClick(chartName: String, position: Int)
    fun onLineChartClick(chartName: String, position: Int)
}
