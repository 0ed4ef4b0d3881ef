package com.welmevik.history.util

import com.welmevik.history.props.HistoryChartData

/**
 * The parameters chosen for the charts, as the history screen hands them to ChartActivity.
 */
interface IParameterManager {
    fun getParameters(): ArrayList<HistoryChartData>
    fun getParameterUnit(parameterId: String): String
    fun clearParameters()
}
