/*
 * Chart time-range choice: a period code plus from/to and initial custom date strings.
 */
package com.welmevik.history.props

data class ChartTimePreference(
    val timePeriod: Int = 0,
    val toDate: String = "",
    val fromDate: String = "",
    val customInitialFromDate: String = "",
    val customInitialToDate: String = "",
    val isShiftCustomDates: Boolean = false
)
