package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.ViewGroup
import android.widget.ImageButton
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.tiles.tile.listeners.ITileDetailsListener
import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.timepicker.TimeUtil
import com.welmevik.core.utils.ui.theme.getThemedColor
import com.welmevik.network.model.common.ChartCurveStyle
import com.welmevik.network.model.common.TileType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * [TileDetailsChartView] holds the chart of an expanded tile: its data sets, the range the tabs
 * choose and the start of that range.
 */
class TileDetailsChartView(
    val parentLayout: ViewGroup,
    val viewModel: ITileDetailsListener,
    val accessManager: IAccessManager
) {
    lateinit var lineChart: LineChart
    val dateUtil = DateUtil()
    val timeUtil = TimeUtil()
    var completeLineDataSet = LineData()
    val chartList = ArrayList<LineDataSet>()

    fun clearChartData() {
        completeLineDataSet = LineData()
        chartList.clear()
    }

    /**
     * One line segment of the chart, drawn in the tile's text colour; binary readings are drawn
     * as steps.
     */
    fun getLineDataSet(points: ArrayList<Entry>, values: ArrayList<Float>, curveStyle: String): ILineDataSet =
        LineDataSet("", points).apply {
            color = getThemedColor(R.attr.colorTileDetailsText, parentLayout.context)
            setDrawCircles(points.size == 1)
            setDrawValues(false)
            mode = when (curveStyle) {
                ChartCurveStyle.BINARY.value -> LineDataSet.Mode.STEPPED
                ChartCurveStyle.SMOOTH.value -> LineDataSet.Mode.CUBIC_BEZIER
                else -> LineDataSet.Mode.LINEAR
            }
        }

    /**
     * The start of the range: midnight of today (or tomorrow, or yesterday for DAY), or the range's
     * days back from now.
     */
    fun getFromDate(range: DateRange): String {
        val calendar = Calendar.getInstance()
        when (range) {
            DateRange.TODAY, DateRange.TOMORROW, DateRange.DAY -> {
                if (range == DateRange.TOMORROW) calendar.add(Calendar.DAY_OF_YEAR, 1)
                if (range == DateRange.DAY) calendar.add(Calendar.DAY_OF_YEAR, -1)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
            }
            else -> calendar.add(Calendar.DAY_OF_YEAR, -range.days)
        }
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(calendar.time)
    }

    companion object {
        /** The chart tab chosen last; every tile's chart opens on it. */
        var TAB_INDEX = 0

        fun setButtonState(button: ImageButton, enabled: Boolean) {
            button.isEnabled = enabled
            button.alpha = if (enabled) 1f else 0.3f
        }

        /** The range of a chart tab: day, week, month, year, and for electric prices tomorrow. */
        fun dateRangeOfTab(tab: Int, tileType: String): DateRange = when (tab) {
            0 -> if (tileType == TileType.ELECTRIC_PRICE.value) DateRange.TODAY else DateRange.DAY
            1 -> DateRange.WEEK
            2 -> DateRange.MONTH
            3 -> DateRange.YEAR
            else -> DateRange.TOMORROW
        }
    }
}
