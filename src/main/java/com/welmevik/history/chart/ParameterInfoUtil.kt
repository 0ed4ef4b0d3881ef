package com.welmevik.history.chart

import android.content.Context
import android.util.Log
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.timepicker.TimeUtil
import com.welmevik.history.chart.props.YearValueFormatter
import com.welmevik.history.util.ParameterManager

/** A parameter's series of one device, as a chart line is built from it. */
class ParameterTimeSeries(val deviceId: String, val parameterId: String, val series: List<ChartTimeSeries>)

/** Builds the series a chart line is named from. */
object ParameterTimeSeriesFactory {
    fun fromResponse(deviceId: String, parameterId: String, series: List<ChartTimeSeries>) =
        ParameterTimeSeries(deviceId, parameterId, series)
}

fun getInstance() = ParameterTimeSeriesFactory

/** Units a chart line can be given. */
enum class Units(val value: String) {
    PARAM_UNIT_EMPTY("")
}

/** The name, unit and device a chart line shows. */
class ParameterInfo(var name: String, var unit: String, var deviceId: String)

object ParameterInfoUtil {
    /**
     * Names a series after the listed history parameter of that id (ParameterManager); updateUnit,
     * when not empty, replaces the parameter's unit.
     */
    fun getParameterInfo(context: Context, data: ParameterTimeSeries, updateUnit: String): ParameterInfo {
        val parameter = ParameterManager.parameterList.firstOrNull { it.parameterId == data.parameterId }
        return ParameterInfo(
            parameter?.parameterName ?: data.parameterId,
            updateUnit.ifEmpty { parameter?.parameterUnit.orEmpty() },
            data.deviceId
        )
    }
}

/** Labels the y axis with the value and the unit the shown parameters share. */
class YAxisValueFormatter(private val units: List<String>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float): String =
        String.format("%.1f%s", value, units.distinct().singleOrNull().orEmpty())
}

class ErrorLogUtil {
    fun logError(e: Exception) {
        Log.e("ErrorLogUtil", e.message, e)
    }
}

/**
 * The x value of a point in the chart, from the start of the shown period (ChartActivity.dateFrom) in
 * the units its axis counts: minutes on the year's axis (YearValueFormatter), seconds on the others.
 * It is divided as a Double, so a point on a whole minute stays whole and the year's axis, which
 * drops fractions, does not read it as the minute before.
 */
fun DateUtil.convertTimeStampToChartVales(timeStamp: Long, timeUtil: TimeUtil, axis: IAxisValueFormatter?, dateUtil: DateUtil): Float =
    ((timeStamp - dateUtil.getTimeInMillis(ChartActivity.dateFrom)) / if (axis is YearValueFormatter) 60000.0 else 1000.0).toFloat()
