/*
 * Groups what one chart is drawn from: date range, parameter data and curve style.
 */
package com.welmevik.history.chart.props

data class ChartProps(
    var dateRangeType: DateRange,
    var parameterList: ParameterProps,
    val curveStyle: String
)
