/*
 * Handles taps on chart points. When a point is selected, it shows the hovered-time label with the
 * point's date and time and puts the selected y value and unit into the matching dataset's legend
 * label. It then rebuilds the legend and grid and redraws the chart. When nothing is selected, it
 * hides the label and rebuilds the legend. It reads ChartActivity's chartList, labelIds,
 * labelsNameList and labelsUnitList and edits labelsList in place, so these lists must share the
 * same index order.
 */
package com.welmevik.history.chart

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welmevik.consumer.R
import java.util.Date

internal class ChartActivityChartSelectionListener(
    private val activity: ChartActivity,
    private val chart: LineChart
) : OnChartValueSelectedListener {

    override fun onNothingSelected() {
        val labelsText: TextView = activity.findViewById(R.id.time_hovered_textViewId)
        labelsText.visibility = View.GONE
        // The legend is rebuilt from the datasets' current labels before the redraw.
        chart.legendRenderer.computeLegend(chart.data)
        chart.invalidate()

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        val labelsText: TextView = activity.findViewById(R.id.time_hovered_textViewId)
        labelsText.visibility = View.VISIBLE
        activity.setTimeStampLabelPosition()
        val dateFormat = activity.dateUtil.dateFormatter
        val timeFormat = activity.dateUtil.timeFormatter
        var xValue: Triple<*, *, *>

        // Only datasets that contain the selected entry get a new label; the others keep their
        // last one.
        for (iLineDataSet: ILineDataSet in activity.chartList) {
            if (iLineDataSet.contains(e)) {
                activity.labelIds.forEachIndexed { index, id ->
                    for (entry in (iLineDataSet as DataSet<*>).values) {
                        xValue = entry.data as Triple<*, *, *>
                        var parameterId = xValue.second
                        if (id == parameterId) {
                            // Removing and then adding at the same index keeps the list's size and
                            // order. For example, name "Temp", y 21.5 and unit "C" give "Temp
                            // (21.5C)".
                            activity.labelsList.removeAt(index)
                            iLineDataSet.label = String.format(
                                "%s (%s%s)", activity.labelsNameList[index],
                                e?.y,
                                activity.labelsUnitList[index])
                            activity.labelsList.add(index, iLineDataSet.label)
                        }
                    }
                }

                if (e != null) {
                    // The Triple's first element is read as epoch milliseconds and shown as the
                    // date, then the time.
                    labelsText.text = String.format(
                        "%s , %s", dateFormat.format(Date((e.data as Triple<Long, String, Float>).first)),
                        timeFormat.format(Date((e.data as Triple<Long, String, Float>).first))
                    )
                }
            }
        }

        // Runs after the loop so the legend, grid and chart all show the rewritten labels.
        chart.legendRenderer.computeLegend(chart.data)
        activity.setupGridView()
        chart.invalidate()
    }
}
