/*
 * Turns a chart x value, read as seconds after the start instant in date, into a time-of-day axis
 * label. The start is parsed from an ISO-style string with a zone offset, and the seconds are
 * added. The result is cut down to hours and minutes, then passed through dateUtil and formatted
 * by the device's 12/24-hour setting.
 */
package com.welmevik.history.chart.props

import android.annotation.SuppressLint
import android.content.Context

import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.welmevik.core.utils.date.DateUtil
import com.welmevik.core.utils.timepicker.TimeUtil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@SuppressLint("SimpleDateFormat")
class DayValueFormatter(val date: String, val timeUtil: TimeUtil, val context: Context, val dateUtil: DateUtil) :  IAxisValueFormatter {
    private val dateFormatStartDate : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    private val dateFormatToShowOnAxis : SimpleDateFormat = SimpleDateFormat("HH:mm")
    override fun getFormattedValue(value: Float): String {
        val calendar = Calendar.getInstance();
        // If parsing fails, the calendar keeps the current time as its base.
        try {
            calendar.time = dateFormatStartDate.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The fraction is dropped: 5400.7 adds 5400 seconds, so an 08:00 start is labelled 09:30
        // before the final formatting.
        calendar.add(Calendar.SECOND, value.toInt())
        val date = calendar.time
        val localTime = dateUtil.getDateFromHourTimeString(dateFormatToShowOnAxis.format(date))
        val time =
            localTime?.let { dateUtil.convertDayHoursMinToSecond(it.hour, localTime.minute) }
        val time12f =
            dateUtil.convertSecondsToDayHours(true, time!!)
        return DateUtil.getFormattedTime(time12f.second.toString(),timeUtil.is24Hour(context))

    }
}
