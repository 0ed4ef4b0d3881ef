package com.welmevik.history.chart

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.ui.Event
import com.welmevik.history.chart.props.ChartProps
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.chart.props.ParameterProps
import com.welmevik.history.props.HistoryChartData
import com.welmevik.network.model.common.ChartCurveStyle
import com.welmevik.network.model.response.ParameterPointsResponse

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.abs

class ChartViewModel(
    private val dateUtil: IDateUtil,
    private val repository: IChartRepository
) : ViewModel() {

    private var referenceTimeStamp = 0L

    var propertiesList = arrayListOf<HistoryChartData>()
    var baseChartPropsList: List<ChartProps> = listOf()
    var selectedTimeRange: DateRange = DateRange.DAY

    val mIsLoadingPresent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Same object as mIsLoadingPresent, so either name sees the same updates.
     */
    val isLoadingPresent: MutableLiveData<Boolean> = mIsLoadingPresent

    private val mChartProps = MediatorLiveData<Event<List<ChartProps>>>()
    val chartProps: MediatorLiveData<Event<List<ChartProps>>> = mChartProps

    val actionObservable: MediatorLiveData<Event<ChartViewModelStates>>

    init {
        mChartProps.addSource(repository.parameterDetailsObservable) { jointParameterData ->

            val filterParameterList = jointParameterData

            // Chooses hour buckets over day buckets for bar entries.
            val isParameterUpdateEnabled = repository.isHourEnable()

            val chartPropsList = filterParameterList.map { parameterList ->

                /*
                 * the below code converts the response from the backend to set the values for the
                 * line chart and bar chart
                 */
                val simpleDateFormat = dateUtil.getDateTTimeFormatter()
                // Timestamps are parsed in the device's default zone.
                simpleDateFormat.timeZone = TimeZone.getDefault()

                val maxTimestampValue =
                    parameterList.maxByOrNull { it.timestamp }?.timestamp

                // Bar x values are measured from the latest point; the list must be non-empty or
                // parsing the null maximum fails.
                referenceTimeStamp =
                    simpleDateFormat.parse(maxTimestampValue)!!.time

                var response: ParameterPointsResponse? = null
                val sortedParameterList =
                    parameterList.sortedBy {
                        simpleDateFormat.parse(it.timestamp)!!.time
                    }
                val minTimestamp =
                    parameterList.minByOrNull { it.timestamp }?.timestamp
                val minPoint =
                    parameterList.minByOrNull { it.value.toDouble() }
                val maxPoint =
                    parameterList.maxByOrNull { it.value.toDouble() }

                // Above 1000 points, a point is dropped when it is both closer in time and closer
                // in value to the last kept point than the gaps below; otherwise it is kept and
                // becomes the new reference. Points are walked in list order.
                val entryListData = if (parameterList.size > 1000) {
                    // Thin out points that are close to the previous kept point in both time and value
                    val timeGap =
                        ((simpleDateFormat.parse(maxTimestampValue)!!.time
                                - simpleDateFormat.parse(minTimestamp)!!.time) / 1000) * 1.02
                    // Value band is 3% of the value spread: values from 10 to 50 give 1.2.
                    val range = abs(maxPoint?.value!!.toDouble() - minPoint?.value!!.toDouble()
                    ) * 0.03

                    val filteredList = ArrayList<ParameterPointsResponse>()

                    for (point in parameterList) {
                        // Values at or below -32760 are always kept, and so is the point right
                        // after one, so these markers never merge with normal readings.
                        if (response == null || point.value.toDouble() <= -32760 || response?.value!!.toDouble() <= -32760) {
                            filteredList.add(point)
                            response = point
                        } else if (simpleDateFormat.parse(point.timestamp)!!.time - simpleDateFormat.parse(
                                response?.timestamp
                            )!!.time < timeGap && abs(point.value.toDouble() - response?.value!!.toDouble()) < range
                        ) {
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

                // Bar x is whole hours (or days) before the latest point, truncated toward zero: a
                // point 90 minutes earlier sits at -1, the latest at 0.
                val barDataList = if (isParameterUpdateEnabled) {
                    parameterList.map {
                        BarEntry(
                            TimeUnit.MILLISECONDS.toHours(-(referenceTimeStamp - (simpleDateFormat.parse(
                                it.timestamp
                            )?.time
                                ?: 0))).toFloat(), it.value.toFloat()
                        )
                    }
                } else {
                    parameterList.map {
                        BarEntry(
                            TimeUnit.MILLISECONDS.toDays(-(referenceTimeStamp - (simpleDateFormat.parse(
                                it.timestamp
                            )?.time
                                ?: 0))).toFloat(), it.value.toFloat()
                        )
                    }
                }

                // Name, unit and curve style come from the entry in propertiesList matching the
                // first point's parameterId; no match falls back to empty strings and the default
                // style.
                val filteredParameterData = parameterList.map { parameterData ->
                    propertiesList.firstOrNull {
                        it.parameterId == parameterData.parameterId
                    }
                }.first()

                val parameterProps = ParameterProps(
                    nameId = filteredParameterData?.parameterId ?: "",
                    unit = filteredParameterData?.parameterUnit ?: "",
                    entries = entryListData,
                    barDataList = barDataList
                )

                ChartProps(
                    selectedTimeRange,
                    parameterProps,
                    filteredParameterData?.curveStyle ?: ChartCurveStyle.DEFAULT.value
                )
            }

            // Keeps the latest result so it can be read back without observing chartProps.
            baseChartPropsList = chartPropsList
            mChartProps.value = Event(chartPropsList)

        }

        actionObservable = MediatorLiveData<Event<ChartViewModelStates>>().apply {
            addSource(repository.statusObservable) { status ->
                when (status) {
                    ChartRepositoryStatus.REQUEST_START -> {
                        mIsLoadingPresent.value = true
                    }
                    ChartRepositoryStatus.REQUEST_FAILURE -> {
                        actionObservable.value =
                            Event(ChartViewModelStates.ACTION_TOAST_NETWORK_FAILURE)
                    }
                    ChartRepositoryStatus.REQUEST_FINISH -> {
                        mIsLoadingPresent.value = false
                    }
                    // Unlike REQUEST_FAILURE, this also clears the loading flag here.
                    ChartRepositoryStatus.RESPONSE_BAD_REQUEST -> {
                        actionObservable.value =
                            Event(ChartViewModelStates.ACTION_WARN_DATA_IS_NOT_AVAILABLE)
                        mIsLoadingPresent.value = false
                    }
                    else -> Unit
                }
            }
        }

    }

    fun getEntryList(filteredParametersList: List<ParameterPointsResponse>): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        val simpleDateFormat = dateUtil.getDateTTimeFormatter()
        simpleDateFormat.timeZone = TimeZone.getDefault()
        for (point in filteredParametersList) {

            // Entry x is a Float, which cannot hold epoch milliseconds exactly, so the data Triple
            // keeps the exact Long time and parameterId; values at or below -32760 store -32760
            // there while y keeps the raw value.
            if(point.value.toDouble()  <= -32760) {
                entries.add(
                    Entry(
                        simpleDateFormat.parse(point.timestamp)!!.time.toFloat(),
                        point.value.toFloat(),
                        Triple(
                            simpleDateFormat.parse(point.timestamp)!!.time,
                            point.parameterId,
                            -32760
                        )
                    )
                )
            }else{
                entries.add(
                    Entry(
                        simpleDateFormat.parse(point.timestamp)!!.time.toFloat(),
                        point.value.toFloat(),
                        Triple(simpleDateFormat.parse(point.timestamp)!!.time, point.parameterId, point.value.toFloat())
                    )
                )
            }
        }

        return entries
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
        // Without both dates only the range and property list are stored; no request is made.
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
     * Day is the only preset sent with isPickerSelection set to true.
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
            // Parses a local time with a numeric offset, then formats the same instant in UTC:
            // 10:00:00+0200 becomes 08:00:00+0000.
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            val date = df.parse(dateToConvert)
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            df.timeZone = android.icu.util.TimeZone.getTimeZone("UTC")
            return df.format(calendar.time)
        }
    }
}
