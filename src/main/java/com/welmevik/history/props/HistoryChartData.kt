/*
 * One charted device parameter, with an optional chart type and a time series to plot.
 */
package com.welmevik.history.props

import com.welmevik.history.chart.ChartTimeSeries

data class HistoryChartData(
    val deviceId: String,
    val parameterId: String,
    val parameterName:String,
    val parameterUnit: String,
    val curveStyle: String?,
    val chartType: String? = null,
    val chartLineTimeSeries: List<ChartTimeSeries>? = null
)
