package com.welmevik.history.chart.props

/**
 * The periods the chart asks data points for; days is the span of the period, which the
 * repository sends as the resolution of the request.
 */
enum class DateRange(val days: Int) {
    DAY(1),
    WEEK(7),
    MONTH(30),
    YEAR(365)
}
