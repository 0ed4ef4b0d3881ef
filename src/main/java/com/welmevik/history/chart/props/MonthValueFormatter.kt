/*
 * Labels a chart x value, read as seconds after the start instant in date, as a month-day-year
 * string in the device time zone.
 */
package com.welmevik.history.chart.props

import com.github.mikephil.charting.formatter.IAxisValueFormatter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthValueFormatter(val date: String) : IAxisValueFormatter {
    private val dateFormatStartDate : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    private val dateFormatToShowOnAxis : SimpleDateFormat = SimpleDateFormat("MM-dd-yy")
    override fun getFormattedValue(value: Float): String {
        val calendar = Calendar.getInstance();
        try {
            calendar.time = dateFormatStartDate.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // For example, 86400.5 is truncated to 86400 and moves one day ahead; a failed parse
        // leaves the current time as the base.
        calendar.add(Calendar.SECOND, value.toInt())
        val date = calendar.time
        return dateFormatToShowOnAxis.format(date)
    }
}
