/*
 * Turns a chart x value, counted in minutes from the start instant in date, into a month-day-year
 * axis label in the device time zone.
 */
package com.welmevik.history.chart.props

import android.annotation.SuppressLint

import com.github.mikephil.charting.formatter.IAxisValueFormatter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class YearValueFormatter(val date: String) : IAxisValueFormatter {
    private val dateFormatStartDate: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    private val dateFormatToShowOnAxis: SimpleDateFormat = SimpleDateFormat("MM-dd-yy")
    override fun getFormattedValue(value: Float): String {
        val calendar = Calendar.getInstance();
        try {
            calendar.time = dateFormatStartDate.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Unlike the other formatters, the x value counts minutes here: 1440 moves one day ahead
        // and 43200 moves thirty days, with any fraction dropped.
        calendar.add(Calendar.MINUTE, value.toInt())
        val date = calendar.time
        return dateFormatToShowOnAxis.format(date)
    }
}
