package com.welmevik.history.chart

import android.icu.text.SimpleDateFormat
import com.welmevik.consumer.R
import java.util.Calendar
import java.util.Locale

// Re-fetches the chart when the shown period still covers the current date.
internal class ChartActivityRefreshRunnable(private val activity: ChartActivity) : Runnable {

    override fun run() {
        val dateUtil = activity.dateUtil
        val timePeriod = activity.binding.tvTimeView.text.toString()
        val dateFromTo = activity.binding.timePeriodTextView.text.toString()
        val countryName = activity.countryCode

        val locale = Locale(Locale.getDefault().language, countryName)

        // The period is matched against localized labels, so any unrecognized text yields false
        // and nothing is refetched.
        val shouldRefreshImage = when (timePeriod) {
            activity.getString(R.string.charts_day) -> {
                dateUtil.isDayToday(
                    ChartActivity.dateTo,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                )
            }
            // The week test checks dateFrom plus 7 days, so a week starting on the 3rd checks the
            // 10th against the current week.
            activity.getString(R.string.charts_week) -> {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                // parse throws ParseException if dateFrom does not match this pattern.
                val date = inputFormat.parse(ChartActivity.dateFrom)
                val calendar = Calendar.getInstance(locale)
                calendar.time = date
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                val dateInFormat = inputFormat.format(calendar.time)
                dateUtil.isCurrentWeek(dateInFormat)
            }
            activity.getString(R.string.charts_month) -> {
                dateUtil.isCurrentMonth(ChartActivity.dateTo)
            }
            // The year test uses the displayed range text, not dateFrom or dateTo.
            activity.getString(R.string.charts_year) ->
                dateUtil.isCurrentYear(dateFromTo)
            // A custom range refreshes only when dateFrom is fewer than 7 apart from the GMT form
            // of initialTimeForDay, counted by getDifferenceBetweenDates.
            activity.getString(R.string.custom) -> {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                val date = inputFormat.parse(ChartActivity.dateFrom)
                val dateFromCalendar =
                    Calendar.getInstance(locale)
                dateFromCalendar.time = date
                val date2 = dateUtil.getGmtForSpecificDate(
                    dateUtil.initialTimeForDay,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                    false
                )
                val dgGivenDateToCurrent = dateUtil.getDifferenceBetweenDates(ChartActivity.dateFrom, date2)
                dgGivenDateToCurrent < 7
            }
            else -> false
        }
        // resetHandler runs only after a refetch has been started.
        if (shouldRefreshImage) {
            activity.fetchChart(activity.binding.tvTimeView.text.toString())
            activity.resetHandler()
        }
    }

}
