/*
 * Turns a chart axis value into an MM-dd-yy label by treating the value as seconds added to the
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
class WeekValueFormatter(val date: String) : IAxisValueFormatter {

    private val dateFormatStartDate =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

    private val dateFormatToShowOnAxis = SimpleDateFormat("MM-dd-yy")

    override fun getFormattedValue(value: Float): String {
        val calendar = Calendar.getInstance()

        try {
            val dataTime = dateFormatStartDate.parse(date) as Date
            calendar.time = dataTime
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // toInt truncates, so 86400.9 adds exactly 86400 seconds, which is one day.
        calendar.add(Calendar.SECOND, value.toInt())
        val newData = calendar.time
        return dateFormatToShowOnAxis.format(newData)
    }
}
