/*
 * Turns a chart axis value into an MM-dd-yy label by treating the value as minutes added to the
 * start timestamp parsed from date. Each call parses the start string again. If parsing fails, the
 * stack trace is printed and the offset is added to the current time.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import android.annotation.SuppressLint

import com.github.mikephil.charting.formatter.IAxisValueFormatter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class YearValueFormatter(val date: String) : IAxisValueFormatter {

    private val dateFormatStartDate =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            Locale.getDefault()
        )

    private val dateFormatToShowOnAxis = SimpleDateFormat("MM-dd-yy")

    override fun getFormattedValue(value: Float): String {
        val calendar = Calendar.getInstance()

        try {
            val dataTime = dateFormatStartDate.parse(date) as Date
            calendar.time = dataTime
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Example: a value of 1440.7 truncates to 1440 minutes, so the label shows the start date
        // plus one day.
        calendar.add(Calendar.MINUTE, value.toInt())
        val newData = calendar.time
        return dateFormatToShowOnAxis.format(newData)
    }
}
