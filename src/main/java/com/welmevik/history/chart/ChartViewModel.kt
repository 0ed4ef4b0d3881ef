/*
 * Turns the repository's per-parameter point lists into chart data and sends time-range requests
 * back to the repository. Each emission of parameterDetailsObservable is mapped into one
 * HistoryChartData per parameter. Its metadata comes from propertiesList and its entries come from
 * getEntryList, with lists over 1000 points thinned first. The click handlers record
 * selectedTimeRange, convert the local date strings to UTC and ask the repository again, so new
 * points arrive back through the same observer. Within this class propertiesList is assigned only
 * in onCustomClick, so the day, week, month and year handlers reuse whatever list it last stored.
 */
package com.welmevik.history.chart

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.date.DateUtil
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.props.HistoryChartData
import com.welmevik.network.model.common.ChartCurveStyle
import com.welmevik.network.model.response.ParameterPointsResponse

import java.util.Calendar
import java.util.TimeZone

import kotlin.math.abs

class ChartViewModel(
    val repository: ChartRepository
) : ViewModel() {

    private val dateUtil = DateUtil()

    /**
     * Sent with every repository request and searched by parameterId when points arrive; while it
     * is empty, arriving points fall back to empty names and the default style.
     */
    var propertiesList = arrayListOf<HistoryChartData>()
    /**
     * Set by each click handler before its request goes out.
     */
    var selectedTimeRange: DateRange = DateRange.DAY

    /** The parameters whose line or area drawing was switched, asked for again by toggleParameterList. */
    val toggleParametersUIList = arrayListOf<HistoryToggleParametersUI>()
    val progressDisplay = ObservableInt(View.VISIBLE)
    val gridViewItemCount = ObservableInt(0)

    val actionObservable = MutableLiveData<IAction>()

    /**
     * Fed from repository.statusObservable in init.
     */
    val isLoadingPresent = MediatorLiveData<IChartLoading.ChartLoading>()

    private val mChartProps = MediatorLiveData<ArrayList<HistoryChartData>>()
    /**
     * Same object as mChartProps; a new list is posted on each repository emission.
     */
    val chartProps: MediatorLiveData<ArrayList<HistoryChartData>> = mChartProps

    init {
        // Each inner list holds one parameter's points and yields one HistoryChartData, so output
        // order follows input order.
        mChartProps.addSource(repository.parameterDetailsObservable) { jointParameterData ->

            val filterParameterList = jointParameterData

            val chartPropsList = filterParameterList.map { parameterList ->

                val simpleDateFormat = dateUtil.getDateTTimeFormatter()
                simpleDateFormat.timeZone = TimeZone.getDefault()

                // These extremes set the thinning thresholds below and are parsed only when the
                // list has over 1000 points.
                val maxTimestampValue =
                    parameterList.maxByOrNull { it.timestamp }?.timestamp

                var response: ParameterPointsResponse? = null
                val minTimestamp =
                    parameterList.minByOrNull { it.timestamp }?.timestamp
                val minPoint =
                    parameterList.minByOrNull { it.value.toDouble() }
                val maxPoint =
                    parameterList.maxByOrNull { it.value.toDouble() }

                // Lists of 1000 points or fewer go to getEntryList unchanged.
                val entryListData = if (parameterList.size > 1000) {
                    // Thin out points that are close to the previous kept point in both time and value
                    val timeGap =
                        ((simpleDateFormat.parse(maxTimestampValue)!!.time
                                - simpleDateFormat.parse(minTimestamp)!!.time) / 1000) * 1.02
                    // timeGap is the span in milliseconds divided by 1000 plus 2%, so a one-day
                    // span of 86,400,000 ms gives 88,128 ms. range is 3% of the value spread, so
                    // values between 10 and 20 give 0.3.
                    val range = abs(maxPoint?.value!!.toDouble() - minPoint?.value!!.toDouble()
                    ) * 0.03

                    val filteredList = ArrayList<ParameterPointsResponse>()

                    for (point in parameterList) {
                        // The first point, every gap marker and the point right after a marker are
                        // always kept, so a marker is never the reference for the comparison
                        // below.
                        if (response == null || point.value.toDouble() <= -32760 || response?.value!!.toDouble() <= -32760) {
                            filteredList.add(point)
                            response = point
                        } else if (simpleDateFormat.parse(point.timestamp)!!.time - simpleDateFormat.parse(
                                response?.timestamp
                            )!!.time < timeGap && abs(point.value.toDouble() - response?.value!!.toDouble()) < range
                        ) {
                            // A point is dropped only when it is within both thresholds of the
                            // last kept point, not the previous raw point, so slow drift is kept
                            // once it passes either threshold.
                            continue
                        } else {
                            filteredList.add(point)
                            response = point
                        }
                    }

                    getEntryList(filteredList)
                } else {
                    getEntryList(parameterList)
                }

                // Device, name, unit and curve style come from the entry in propertiesList
                // matching the first point's parameterId; no match falls back to empty strings and
                // the default style.
                val filteredParameterData = parameterList.map { parameterData ->
                    propertiesList.firstOrNull {
                        it.parameterId == parameterData.parameterId
                    }
                }.first()

                // parameterList must be non-empty, since the .first() above throws on an empty
                // list. The set type is LINE for every parameter.
                HistoryChartData(
                    filteredParameterData?.deviceId ?: "",
                    filteredParameterData?.parameterId ?: parameterList.first().parameterId.orEmpty(),
                    filteredParameterData?.parameterName ?: "",
                    filteredParameterData?.parameterUnit ?: "",
                    filteredParameterData?.curveStyle ?: ChartCurveStyle.DEFAULT.value,
                    HistoryChart.DataSetType.LINE.displayName,
                    entryListData
                )
            }

            // Copied into an ArrayList because map returns a read-only List and chartProps holds
            // ArrayList.
            mChartProps.value = ArrayList(chartPropsList)

        }

        // Only REQUEST_START and REQUEST_FINISH change loading; any other status leaves the last
        // value in place.
        isLoadingPresent.addSource(repository.statusObservable) { status ->
            when (status) {
                ChartRepositoryStatus.REQUEST_START ->
                    isLoadingPresent.value = IChartLoading.ChartLoading.SetLoadingVisible(true)
                ChartRepositoryStatus.REQUEST_FINISH ->
                    isLoadingPresent.value = IChartLoading.ChartLoading.SetLoadingVisible(false)
                else -> Unit
            }
        }

    }

    /**
     * Keeps input order, parses each timestamp in the device time zone to epoch milliseconds and
     * repeats the value in all three slots; a gap marker gets null in all three.
     */
    fun getEntryList(filteredParametersList: List<ParameterPointsResponse>): ArrayList<ChartTimeSeries> {
        val entries = ArrayList<ChartTimeSeries>()
        val simpleDateFormat = dateUtil.getDateTTimeFormatter()
        simpleDateFormat.timeZone = TimeZone.getDefault()
        for (point in filteredParametersList) {

            // Values at or below -32760 mark a gap: such a point has no value.
            if(point.value.toDouble()  <= -32760) {
                entries.add(ChartTimeSeries(simpleDateFormat.parse(point.timestamp)!!.time, null, null, null))
            }else{
                val value = point.value.toDouble()
                entries.add(ChartTimeSeries(simpleDateFormat.parse(point.timestamp)!!.time, value, value, value))
            }
        }

        return entries
    }

    /** Asks again for the shown parameters after a line or area switch. */
    fun toggleParameterList(dateFrom: String, dateTo: String, dateRange: DateRange, isPickerSelection: Boolean) {
        // Recorded switches are dropped before the same parameters are requested again.
        toggleParametersUIList.clear()
        onCustomClick(propertiesList, dateFrom, dateTo, dateRange, isPickerSelection)
    }

    fun onCustomClick(
        list: ArrayList<HistoryChartData>,
        dateFrom: String,
        dateTo: String,
        dateRange: DateRange,
        isPickerSelection: Boolean
    ) {
        selectedTimeRange = dateRange
        this.propertiesList = list
        // The range and list are stored even when a date is empty, but nothing is requested then.
        if (dateTo.isNotEmpty() && dateFrom.isNotEmpty())
            repository.getCustomParameterChart(
                this.propertiesList,
                getUTCFromLocalDate(dateFrom),
                getUTCFromLocalDate(dateTo),
                dateRange,
                isPickerSelection
            )
    }

    /**
     * Uses the propertiesList stored by the last onCustomClick; only the day range passes true for
     * isPickerSelection.
     */
    fun onDayClick(dateFrom: String, dateTo: String) {
        selectedTimeRange = DateRange.DAY
        repository.getCustomParameterChart(
            propertiesList,
            getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo),
            DateRange.DAY,
            true
        )
    }

    fun onWeekClick(dateFrom: String, dateTo: String) {
        selectedTimeRange = DateRange.WEEK
        repository.getCustomParameterChart(
            propertiesList,
            getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo),
            DateRange.WEEK,
            false
        )
    }

    fun onMonthClick(dateFrom: String, dateTo: String) {
        selectedTimeRange = DateRange.MONTH
        repository.getCustomParameterChart(
            propertiesList,
            getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo),
            DateRange.MONTH,
            false
        )
    }

    fun onYearClick(dateFrom: String, dateTo: String) {
        selectedTimeRange = DateRange.YEAR
        repository.getCustomParameterChart(
            propertiesList,
            getUTCFromLocalDate(dateFrom),
            getUTCFromLocalDate(dateTo),
            DateRange.YEAR,
            false
        )
    }

    companion object {
        @JvmStatic
        fun getUTCFromLocalDate(dateToConvert: String): String {
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val date = df.parse(dateToConvert)
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            // Switched only after parsing, so the input offset is honoured and only the output is
            // in UTC.
            df.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
            return df.format(calendar.time)
        }
    }
}
