package com.welmevik.history.chart

/** One data point of a parameter's series: its time (epoch milliseconds) and its value, min and max. */
data class ChartTimeSeries(
    val timeStamp: Long,
    val value: Double?,
    val min: Double?,
    val max: Double?
)

/** How a parameter's series is drawn when no choice of the user is kept. */
object HistoryChart {
    enum class DataSetType(val displayName: String) {
        LINE("line"),
        LINE_AREA("area")
    }
}

/** A parameter whose line or area drawing was switched, to be asked for again. */
data class HistoryToggleParametersUI(
    val deviceId: String,
    val parameterId: String,
    val isLine: Boolean,
    val parameterName: String,
    val curveStyle: String?,
    val parameterUnit: String
)

/** The actions ChartActivity takes on behalf of its view model. */
sealed class IAction {
    object OpenDatePickerAction : IAction()
    object TimeTextViewQuickActionAction : IAction()
    object PrevTimeButtonClickAction : IAction()
    object NextTimeButtonClickAction : IAction()
    data class OnToggleClickAction(val parameterId: String, val fromGraph: Boolean) : IAction()
}

/** The loading state of the chart's requests. */
interface IChartLoading {
    sealed class ChartLoading {
        data class SetLoadingVisible(val status: Boolean) : ChartLoading()
    }
}
