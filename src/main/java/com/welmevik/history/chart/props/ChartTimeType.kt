package com.welmevik.history.chart.props

/**
 * Indices run from 1 (DAY) to 5 (CUSTOM); NONE is 0.
 */
enum class ChartTimeType(val timeTypeIndex: Int) {
    NONE(0), DAY(1), WEEK(2), MONTH(3), YEAR(4), CUSTOM(5);
}
