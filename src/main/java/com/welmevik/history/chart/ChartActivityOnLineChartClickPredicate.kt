package com.welmevik.history.chart

import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.HistoryChartData

/**
 * Finds the stored preference for the tapped line series by matching parameterId.
 */
internal class ChartActivityOnLineChartClickPredicate(private val data: HistoryChartData) :
    Function1<ChartParameterPreference, Boolean> {

    override fun invoke(it: ChartParameterPreference): Boolean = it.parameterId == data.parameterId
}
