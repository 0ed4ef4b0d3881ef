/*
 * Observes chart data and, depending on classId, either rebuilds the history chart on a
 * ChartActivity or hands the raw value to a function. For id 0 it reads a one-shot Event of
 * ChartProps and refills the activity's label lists from cacheChartList. It then turns each
 * parameter's entries into line data sets that are split at gap markers, configures the x axis and
 * zoom, and redraws the chart. It finally saves the chosen time range as JSON in the default
 * shared preferences and saves the parameter list. It reads and writes the activity's fields and
 * the shared ChartActivity.dateFrom, dateTo and isCurvedGraphRequired values, and the order of
 * those writes matters.
 */
package com.welmevik.history.chart

import android.icu.text.SimpleDateFormat
import android.view.View
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.Event
import com.welmevik.history.chart.props.ChartProps
import com.welmevik.history.chart.props.ChartTimeType
import com.welmevik.history.chart.views.HistoryView
import com.welmevik.history.props.ChartParameterPreference
import com.welmevik.history.props.ChartTimePreference
import com.welmevik.history.util.ChartParameterUnits
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Routes by classId. 0 expects a ChartActivity target with an Event of ChartProps, 1 expects a
 * function taking the raw value (the Wi-Fi selection list's branch now stands in
 * WifiSelectionFragment). A mismatched target or value fails with ClassCastException.
 */
class ObserverDispatcher constructor(
    private val classId: Int,
    private val target: Any,
) : Observer<Any?> {

    /**
     * Any classId other than 0 or 1 is ignored; for 0, nothing happens when contentIfNotHandled
     * yields null.
     */
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> with(target as ChartActivity) {
                val chartProps = (value as Event<List<ChartProps>>).contentIfNotHandled
                if (chartProps != null) {
                    // The period navigation and expand controls are re-enabled for every delivered
                    // result, whether or not it holds any charts.
                    binding.timePeriodNext.isEnabled = true
                    binding.toolbarTimePeriodNext.isEnabled = true
                    binding.timePeriodPrev.isEnabled = true
                    binding.toolbarTimePeriodPrev.isEnabled = true
                    binding.timeExpandButton.isEnabled = true
                    if (chartProps.isNotEmpty()) {
                        // The lists are cleared and completeLineDataSet is replaced before
                        // refilling, so labels and data sets from an earlier delivery do not pile
                        // up.
                        labelsList.clear()
                        labelIds.clear()
                        labelsNameList.clear()
                        labelsUnitList.clear()
                        chartList.clear()
                        completeLineDataSet = LineData()
                        // Labels follow cacheChartList rather than chartProps; a name "Flow" with
                        // unit "l/min" becomes "Flow (l/min)".
                        for (chart in cacheChartList) {
                            labelsList.add(chart.parameterName + " (" + chart.parameterUnit + ")")
                            labelsNameList.add(chart.parameterName)
                            labelIds.add(chart.parameterId)
                            labelsUnitList.add(chart.parameterUnit)
                        }
                        for (chartProp in chartProps) {
                            val unit =
                                parameterManager.getParameterUnit(chartProp.parameterList.parameterId)
                            // The flag is overwritten for each chartProp, so after the loop it
                            // reflects only the last parameter's unit.
                            ChartActivity.isCurvedGraphRequired =
                                ChartParameterUnits.values().find { it.unit == unit } != null
                            val values = arrayListOf<Float>()
                            val rssiTimestamp = arrayListOf<Float>()
                            val mData = arrayListOf<Triple<*, *, *>>()
                            chartProp.parameterList.entryList.forEach { entry ->
                                entry?.let {
                                    values.add(it.y)
                                }
                                // Each entry's mData must be a Triple whose first value is a Long
                                // millisecond timestamp; a null entry or any other shape throws
                                // here.
                                val timestamp = (entry?.mData as Triple<*, *, *>).first as Long
                                // X values are offsets from dateFrom as it stood when this method
                                // was entered, because dateFrom is converted only after this loop.
                                val timeInMillis = dateUtil.getTimeInMillis(ChartActivity.dateFrom)

                                // The year view uses minutes and the other views use seconds:
                                // 7,200,000 ms after dateFrom gives 7200, or 120 in the year view.
                                // Because of abs, points before dateFrom also map to positive
                                // offsets.
                                if (binding.tvTimeView.text == getString(R.string.charts_year)) {
                                    rssiTimestamp.add(
                                        abs((timestamp - timeInMillis) / 1000.0f) / 60
                                    )
                                } else {
                                    rssiTimestamp.add(
                                        abs((timestamp - timeInMillis) / 1000.0f)
                                    )
                                }
                                // Only non-null entries feed values and mData, which keeps them
                                // index-aligned with rssiTimestamp for the loop below.
                                entry?.mData?.let { it1 ->
                                    mData.add(it1 as Triple<*, *, *>)
                                }
                            }
                            // The `!!` throws if parameterPreference has no label for this
                            // parameter id.
                            val label = parameterPreference[chartProp.parameterList.parameterId]!!
                            val curveStyle = chartProp.curveStyle
                            val mLineData = arrayListOf<ILineDataSet>()
                            var lineEntries = arrayListOf<Entry>()
                            // Entries are gathered into segments, and each segment becomes its own
                            // data set. With thirds [5, -32768, 7, 8] the gap at index 1 emits
                            // [e0], index 2 adds e2, and index 3 adds e3, which is the last index,
                            // so [e2, e3] is emitted. A gap at index 0, or two gaps in a row,
                            // passes an empty list to getLineDataSet.
                            for (i in values.indices) {
                                val y = values[i]
                                val triple = mData[i]
                                // A third value at or below -32760 marks a gap that ends the current line segment
                                if ((triple.third as Number).toFloat().toInt() <= -32760) {
                                    mLineData.add(
                                        HistoryView.getLineDataSet(
                                            lineEntries,
                                            label,
                                            label,
                                            curveStyle,
                                            values,
                                            cacheChartList
                                        )
                                    )
                                    lineEntries = arrayListOf()
                                } else {
                                    lineEntries.add(Entry(rssiTimestamp[i], y, triple))
                                    if (i == values.size - 1) {
                                        mLineData.add(
                                            HistoryView.getLineDataSet(
                                                lineEntries,
                                                label,
                                                label,
                                                curveStyle,
                                                values,
                                                cacheChartList
                                            )
                                        )
                                        lineEntries = arrayListOf()
                                        lineEntries.add(Entry(rssiTimestamp[i], y, triple))
                                    }
                                }
                            }

                            // Every segment goes both into the combined LineData shown on the
                            // chart and into chartList.
                            mLineData.forEach {
                                completeLineDataSet.addDataSet(it)
                                chartList.add(it)
                            }
                        }

                        // The grid is built only after the label lists above have been refilled.
                        setupGridView()
                        findViewById<LineChart>(R.id.apexChart).data =
                            completeLineDataSet
                        // dateFrom is converted to GMT here, after all offsets were computed; the
                        // period checks further down read the converted value.
                        ChartActivity.dateFrom = dateUtil.getGmtForSpecificDate(
                            ChartActivity.dateFrom,
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                            true
                        )
                        findViewById<LineChart>(R.id.apexChart).xAxis.valueFormatter = xValueFormatter

                        findViewById<LineChart>(R.id.apexChart).xAxis.position =
                            XAxis.XAxisPosition.BOTTOM
                        // Forcing exactly 4 labels spreads them evenly over the axis range,
                        // whatever the data holds.
                        findViewById<LineChart>(R.id.apexChart).xAxis.setLabelCount(
                            4,
                            true
                        )
                        findViewById<LineChart>(R.id.apexChart).xAxis.setAvoidFirstLastClipping(
                            true
                        )
                        dateUtil.getDateTTimeFormatter().timeZone = TimeZone.getDefault()
                        // The axis spans 0 to xAxisMaximum, the same origin at dateFrom that the
                        // entry offsets use.
                        findViewById<LineChart>(R.id.apexChart).xAxis.setAxisMinimum(0f)
                        findViewById<LineChart>(R.id.apexChart).xAxis.axisMaximum =
                            xAxisMaximum
                        findViewById<LineChart>(R.id.apexChart).xAxis.granularity =
                            granularity
                        findViewById<LineChart>(R.id.apexChart).legend.isEnabled =
                            false
                        // The day view allows zooming up to 30x on both axes, and every other view
                        // allows 3x.
                        val scaleFactor =
                            if (binding.tvTimeView.text == getString(R.string.charts_day)) {
                                30f
                            } else {
                                3f
                            }
                        findViewById<LineChart>(R.id.apexChart).viewPortHandler
                            .setMaximumScaleX(scaleFactor)
                        findViewById<LineChart>(R.id.apexChart).viewPortHandler
                            .setMaximumScaleY(scaleFactor)
                        findViewById<LineChart>(R.id.apexChart).findViewById<LineChart>(
                            R.id.apexChart
                        ).invalidate()
                        // The grid is made visible only when there was data to chart.
                        binding.gridView.visibility = View.VISIBLE
                    } else {
                        // With an empty result the lists are refilled from the cache, but no chart
                        // data is set; the chart shows the no-data text instead.
                        labelsList.clear()
                        labelIds.clear()
                        labelsNameList.clear()
                        labelsUnitList.clear()
                        for (chart in cacheChartList) {
                            labelsList.add(chart.parameterName + " (" + chart.parameterUnit + ")")
                            labelsNameList.add(chart.parameterName)
                            labelIds.add(chart.parameterId)
                            labelsUnitList.add(chart.parameterUnit)
                        }
                        // Units of every known parameter are appended after the cached units, so
                        // labelsUnitList can be longer than labelsList. isCurvedGraphRequired ends
                        // up reflecting the last parameter.
                        for (chartProp in parameterManager.getParameters()) {
                            val unit =
                                parameterManager.getParameterUnit(chartProp.parameterId)
                            labelsUnitList.add(unit)
                            ChartActivity.isCurvedGraphRequired =
                                ChartParameterUnits.values().find { it.unit == unit } != null
                        }
                        setupGridView()
                        binding.gridView.invalidate()
                        findViewById<LineChart>(R.id.apexChart).setNoDataText(
                            getString(R.string.warning_data_is_not_available)
                        )
                        setupGridView()
                    }
                    // Each cached preference is rebuilt from its own five fields, so every element
                    // becomes a new instance with the same values before the list is saved below.
                    for (i in cacheChartList.indices) {
                        val systemId: String = cacheChartList[i].systemId
                        val parameterId: String = cacheChartList[i].parameterId
                        val parameterName: String = cacheChartList[i].parameterName
                        val chartType: String = cacheChartList[i].chartType
                        val parameterUnit: String = cacheChartList[i].parameterUnit
                        cacheChartList[i] =
                            ChartParameterPreference(
                                systemId,
                                parameterId,
                                parameterName,
                                chartType,
                                parameterUnit
                            )
                    }

                    // The visible period label selects the time type index, and text that matches
                    // no known label maps to 0.
                    val text = binding.tvTimeView.text.toString()
                    val timeType = when (text) {
                        getString(R.string.charts_day) -> ChartTimeType.DAY.timeTypeIndex
                        getString(R.string.charts_week) -> ChartTimeType.WEEK.timeTypeIndex
                        getString(R.string.charts_month) -> ChartTimeType.MONTH.timeTypeIndex
                        getString(R.string.charts_year) -> ChartTimeType.YEAR.timeTypeIndex
                        getString(R.string.custom) -> ChartTimeType.CUSTOM.timeTypeIndex
                        else -> 0
                    }
                    // This check uses saveHeaderTime, not the label shown now, to test whether
                    // dateFrom falls in the current day, week, month or year; a custom period
                    // always yields false.
                    val isDayToday = when {
                        saveHeaderTime == getString(R.string.charts_day) ->
                            dateUtil.isDayToday(
                                ChartActivity.dateFrom,
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                            )

                        saveHeaderTime == getString(R.string.charts_week) ->
                            dateUtil.isDateInCurrentWeek(ChartActivity.dateFrom)

                        saveHeaderTime == getString(R.string.charts_month) ->
                            dateUtil.isCurrentMonth(ChartActivity.dateFrom)

                        saveHeaderTime == getString(R.string.charts_year) ->
                            dateUtil.isCurrentYear(
                                HistoryView.getFormattedTimeToDisplay(
                                    ChartActivity.dateFrom,
                                    getString(R.string.charts_year),
                                    this,
                                    countryCode
                                )
                            )

                        else -> false
                    }

                    // A past period is stored with both range bounds and the custom bounds.
                    // isDayTodayCustom is true only when customDateTo is non-empty and falls on
                    // today.
                    if (!isDayToday) {
                        val isDayTodayCustom =
                            if (customDateTo.isNotEmpty()) {
                                dateUtil.isDayToday(
                                    customDateTo,
                                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                                )
                            } else {
                                false
                            }
                        cacheChartTime =
                            ChartTimePreference(
                                isDayTodayCustom,
                                timeType,
                                ChartActivity.dateTo,
                                ChartActivity.dateFrom,
                                customDateFrom,
                                customDateTo
                            )
                        val gson = Gson()
                        val editor =
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit()
                        // Both branches write the same key, so each delivery replaces the previous
                        // saved time range; apply commits in the background.
                        editor.putString(
                            "chart_time_preference_key",
                            gson.toJson(cacheChartTime)
                        )
                        editor.apply()
                    } else {
                        // A period that includes the present is stored with only its time type,
                        // without range bounds.
                        cacheChartTime = ChartTimePreference(timeType)
                        val gson = Gson()
                        val editor =
                            PreferenceManager.getDefaultSharedPreferences(this)
                                .edit()
                        editor.putString(
                            "chart_time_preference_key",
                            gson.toJson(cacheChartTime)
                        )
                        editor.apply()
                    }
                    // The parameter list is saved after the time range, whether the result was
                    // empty or not.
                    saveListInLocal(cacheChartList)
                }
            }

            // The cast to a function type is unchecked, so a target that is not a one-argument
            // function fails only at the call.
            1 -> (target as (Any?) -> Unit).invoke(value)
        }
    }
}
