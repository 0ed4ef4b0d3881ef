package com.welmevik.history.util

import com.welmevik.history.props.HistoryChartData
import com.welmevik.history.props.HistoryProps

/**
 * The history parameters the app has listed, shared by the charts to name a charted parameter.
 */
class ParameterManager : IParameterManager {
    companion object {
        val parameterList = ArrayList<HistoryProps>()
    }

    override fun getParameters(): ArrayList<HistoryChartData> = ArrayList(parameterList.map {
        HistoryChartData(it.deviceId, it.parameterId, it.parameterName, it.parameterUnit, it.curveStyle)
    })

    override fun getParameterUnit(parameterId: String): String =
        parameterList.firstOrNull { it.parameterId == parameterId }?.parameterUnit.orEmpty()

    override fun clearParameters() = parameterList.clear()
}
