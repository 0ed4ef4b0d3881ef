package com.welmevik.history.chart.props

/**
 * Indices run from 1 (DAY) to 5 (CUSTOM), and none is 0.
 */
enum class ChartTimeType(val timeTypeIndex: Int) {
    DAY(1), WEEK(2), MONTH(3), YEAR(4), CUSTOM(5);
}
