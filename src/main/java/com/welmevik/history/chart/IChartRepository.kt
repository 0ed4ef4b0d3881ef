/*
 * Contract for loading chart points: getCustomParameterChart asks for the given parameters over a
 * period and range type, and the points arrive in parameterDetailsObservable as lists of
 * ParameterPointsResponse, with progress in statusObservable.
 */
package com.welmevik.history.chart

import androidx.lifecycle.MutableLiveData
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.props.HistoryChartData
import com.welmevik.network.model.response.ParameterPointsResponse

interface IChartRepository {
    val parameterDetailsObservable: MutableLiveData<List<List<ParameterPointsResponse>>>
    val statusObservable: MutableLiveData<ChartRepositoryStatus>
    val isHourEnable: Boolean

    fun getCustomParameterChart(
        parameterList: ArrayList<HistoryChartData>,
        dateFrom: String?,
        dateTo: String?,
        dateRangeType: DateRange,
        isHourEnable: Boolean
    )
}
