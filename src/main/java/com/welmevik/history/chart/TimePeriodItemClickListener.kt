package com.welmevik.history.chart

import android.icu.text.SimpleDateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView

import com.welmevik.consumer.R
import com.welmevik.history.chart.props.DateRange
import com.welmevik.history.chart.props.DayValueFormatter
import com.welmevik.history.chart.props.MonthValueFormatter
import com.welmevik.history.chart.props.WeekValueFormatter
import com.welmevik.history.chart.props.YearValueFormatter
import com.welmevik.history.chart.views.HistoryView

import java.util.Calendar
import java.util.Locale

/**
 * Handles a pick from the time period list. Each branch resets the chart, works out a new
 * dateFrom/dateTo, issues a data request and sets the x axis for that period. The dates live on
 * ChartActivity itself, not on this listener, so they carry over between picks.
 */
class TimePeriodItemClickListener(private val activity: ChartActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>, v: View, position: Int, id: Long) {
        // Items are matched against localized string resources, so the adapter must hold those
        // same localized strings. An item that matches no branch does nothing. A non-String item
        // throws on this cast.
        val timePeriod = (adapterView.getItemAtPosition(position)) as String
        when (timePeriod) {
            activity.getString(R.string.charts_day) -> {
                activity.run {
                    binding.timePeriodNext.visibility = View.VISIBLE
                    binding.timePeriodPrev.visibility = View.VISIBLE
                    binding.timeExpandButton.isEnabled = false
                    if (ChartActivity.isOrientationLandscape(resources.configuration.orientation)) {
                        binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                        binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                    }
                }
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                activity.rotateIndicator(activity.binding.timeExpandButton)
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_day)
                activity.binding.chartTimeListView.visibility = View.GONE
                ChartActivity.dateFrom =
                    activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription().value!!)
                // An empty dateTo takes the period's default request (onDayClick here). Otherwise
                // the existing range is moved onto the chosen period and sent through
                // onCustomClick.
                if (ChartActivity.dateTo.isEmpty()) {
                    // On this path both widget arrows are dimmed to 0.5 and only "previous" is
                    // shown fully opaque.
                    activity.findViewById<ImageView>(R.id.widget_next).alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev).alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        ChartActivity.dateFrom,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onDayClick(ChartActivity.dateFrom, ChartActivity.dateTo)
                } else {
                    // In every branch, the last flag of getGmtForSpecificDate is true where the
                    // result becomes dateFrom and false where it becomes dateTo.
                    ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(
                        ChartActivity.dateFrom,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        true
                    )
                    // This is derived from the dateFrom just reassigned above, so these two
                    // assignments must stay in this order.
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        ChartActivity.dateFrom,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.DAY,
                        true
                    )
                }
                // The range bar spans one unit for a day. Month uses 30, week 7 and year 365.
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 1f
                // This fallback only reaches the labels and formatter below. The request above was
                // already issued with the earlier dateFrom.
                if (ChartActivity.dateFrom.isEmpty()) {
                    ChartActivity.dateFrom = activity.dateUtil.initialTimeForDay
                }
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_day),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text =  HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_day),
                    activity,
                    activity.countryCode
                )
                if (!activity.dateUtil.isDayToday(
                        ChartActivity.dateTo,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                    )
                ) {
                    // "Next" is fully opaque unless dateTo falls on today, where it is dimmed to
                    // 0.5.
                    activity.binding.timePeriodNext.alpha = 1f
                    activity.binding.toolbarTimePeriodNext.alpha = 1f
                } else {
                    activity.binding.timePeriodNext.alpha = 0.5f
                    activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                }
                // The day axis counts seconds: 86,400 is one day, and the granularity of 15 × 60 =
                // 900 s gives a tick every 15 minutes.
                activity.xAxisMaximum = 86400f
                activity.granularity = 15.times(60f)
                activity.xValueFormatter =
                    DayValueFormatter(ChartActivity.dateFrom, activity.timeUtility, activity, activity.dateUtility)
                activity.resetHandler()
            }

            activity.getString(R.string.charts_month) -> {
                val sdf =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                // make next and prev buttons visible
                activity.binding.timePeriodNext.visibility = View.VISIBLE
                activity.binding.timePeriodPrev.visibility = View.VISIBLE
                activity.binding.timeExpandButton.isEnabled = false
                if (ChartActivity.isOrientationLandscape(activity.resources.configuration.orientation)) {
                    activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                    activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                }
                // clear previous data
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                // rotate arrow indicator
                activity.rotateIndicator(activity.binding.timeExpandButton)
                // measures of ui fields
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_month)
                activity.binding.chartTimeListView.visibility = View.GONE
                // validate the start date against the history subscription

                ChartActivity.dateFrom =  activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription().value!!)

                if (ChartActivity.dateTo.isEmpty()) {
                    activity.findViewById<ImageView>(R.id.widget_next).alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev).alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    // This replaces the dateFrom validated above with the month's initial time.
                    ChartActivity.dateFrom = activity.dateUtil.initialTimeForMonth
                    val dateString = activity.dateUtil.getLastAndFirstDateOfMonth(ChartActivity.dateFrom, true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    // The request uses the dateTo computed just above. dateTo is then overwritten
                    // afterwards, so the stored end differs from the one sent.
                    activity.viewModel.onMonthClick(
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo
                    )
                    val calendar = Calendar.getInstance(activity.locale)
                    // Moves the current date to the last day of its month. A 30-day month gives
                    // day 30, and February in a non-leap year gives 28. The time of day is kept
                    // from now.
                    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(calendar.time),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                } else {
                    // Moves an existing range onto the month of dateFrom. The flag is false where
                    // the result feeds dateFrom and true where it feeds dateTo.
                    val dateString = activity.dateUtil.getLastAndFirstDateOfMonth(ChartActivity.dateFrom, false)
                    ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        true
                    )
                    val dateLastString =
                        activity.dateUtil.getLastAndFirstDateOfMonth(ChartActivity.dateFrom, true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateLastString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.MONTH,
                        true
                    )
                }
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 30f
                // measures of ui controls
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_month),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_month),
                    activity,
                    activity.countryCode
                )
                // Reads tvTimeView, so it must run after the period name is written there above.
                activity.setPrevNextActive(activity.binding.tvTimeView.text.toString())
                // Seconds in the month: for example, 31 days × 86,400 = 2,678,400.
                activity.xAxisMaximum = ChartActivity.getMonthDays() * 86400f
                activity.granularity = 24 * 60 * 60f
                activity.xValueFormatter = MonthValueFormatter(ChartActivity.dateFrom)
                activity.resetHandler()
            }

            activity.getString(R.string.charts_week) -> {
                val sdf =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                // make next and prev buttons visible
                activity.binding.timePeriodNext.visibility = View.VISIBLE
                activity.binding.timePeriodPrev.visibility = View.VISIBLE
                activity.binding.timeExpandButton.isEnabled = false
                if (ChartActivity.isOrientationLandscape(activity.resources.configuration.orientation)) {
                    activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                    activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                }
                // clear previous data
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                // rotate arrow indicator
                activity.rotateIndicator(activity.binding.timeExpandButton)
                // measures of ui fields
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_week)
                activity.binding.chartTimeListView.visibility = View.GONE
                // validate the start date against the history subscription
                ChartActivity.dateFrom = activity.dateUtil.checkValidDate(
                    ChartActivity.dateFrom,
                    activity.accessManager.isHistorySubscription().value!!
                )
                // dateFrom must match the pattern in sdf, or parsing fails here.
                val date = sdf.parse(ChartActivity.dateFrom)
                val calendar = Calendar.getInstance(activity.locale)
                calendar.time = date
                // Moves the calendar to the first day of the week holding dateFrom. The month is
                // read from that week start, not from the parsed date.
                calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
                val month = calendar[Calendar.MONTH]
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                // If the week start plus 7 days lands in another month, dateFrom moves to that
                // later day. Example: a week starting on the 28th of a 30-day month gives the 5th
                // of the next month, and lastDateTime ends up 14 days after the week start.
                if (month != calendar[Calendar.MONTH]) {
                    ChartActivity.dateFrom = sdf.format(calendar.time)
                } else {
                    // Resets to the parsed date itself, not the week start. In this case
                    // lastDateTime is the parsed date plus 7 days.
                    calendar.time = date
                }
                calendar.add(Calendar.DAY_OF_YEAR, 7)
                val lastDateTime = calendar.time
                if (ChartActivity.dateTo.isEmpty()) {
                    activity.findViewById<ImageView>(R.id.widget_next).alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev).alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    // This discards any dateFrom adjusted above. The dateTo sent with the request
                    // still comes from lastDateTime.
                    ChartActivity.dateFrom = activity.dateUtil.initialTimeForWeek
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(lastDateTime),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    // As with month, dateTo is replaced after this request, so the stored end is
                    // not the one sent.
                    activity.viewModel.onWeekClick(
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo
                    )
                    val calendarStartDate = Calendar.getInstance(activity.locale)
                    // firstDayOfWeek + 6 can exceed 7. The lenient Calendar counts it on from the
                    // week's first day, giving that week's last day. Example: a Monday start gives
                    // 2 + 6 = 8, which is Sunday.
                    calendarStartDate[Calendar.DAY_OF_WEEK] = calendarStartDate.firstDayOfWeek + 6
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(calendarStartDate.time),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                } else {
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        sdf.format(lastDateTime),
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.WEEK,
                        true
                    )
                }
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 7f
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_week),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_week),
                    activity,
                    activity.countryCode
                )
                // "Next" is dimmed to 0.5 while dateTo lies in the current week.
                if (!activity.dateUtil.isCurrentWeek(ChartActivity.dateTo)) {
                    activity.binding.timePeriodNext.alpha = 1f
                    activity.binding.toolbarTimePeriodNext.alpha = 1f
                } else {
                    activity.binding.timePeriodNext.alpha = 0.5f
                    activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                }
                // Seconds in a week: 7 × 86,400 = 604,800, with one tick per day.
                activity.xAxisMaximum = 7 * 24 * 60 * 60f
                activity.granularity = 24 * 60 * 60f
                activity.xValueFormatter = WeekValueFormatter(ChartActivity.dateFrom)
                activity.resetHandler()
            }
            activity.getString(R.string.charts_year) -> {
                // make next and prev buttons visible
                activity.binding.timePeriodNext.visibility = View.VISIBLE
                activity.binding.timePeriodPrev.visibility = View.VISIBLE
                activity.binding.timeExpandButton.isEnabled = false
                if (ChartActivity.isOrientationLandscape(activity.resources.configuration.orientation)) {
                    activity.binding.toolbarTimePeriodPrev.visibility = View.VISIBLE
                    activity.binding.toolbarTimePeriodNext.visibility = View.VISIBLE
                }
                // clear previous data
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                // rotate arrow indicator
                activity.rotateIndicator(activity.binding.timeExpandButton)
                // measures of ui fields
                activity.binding.tvTimeView.text = activity.getString(R.string.charts_year)
                activity.binding.chartTimeListView.visibility = View.GONE
                // validate the start date against the history subscription
                ChartActivity.dateFrom = activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription().value!!)

                if (ChartActivity.dateTo.isEmpty()) {
                    activity.findViewById<ImageView>(R.id.widget_next).alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev).alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                    ChartActivity.dateFrom = activity.dateUtil.initialTimeForYear
                    // Unlike the month helper, the year helper takes the date pattern explicitly.
                    // Its flag follows the same use: true where the result feeds dateTo.
                    val dateString = activity.dateUtil.getLastAndFirstDateOfYear(ChartActivity.dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onYearClick(
                        ChartActivity.dateFrom, ChartActivity.dateTo
                    )
                } else {
                    val dateString =
                        activity.dateUtil.getLastAndFirstDateOfYear(ChartActivity.dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", false)
                    ChartActivity.dateFrom = activity.dateUtil.getGmtForSpecificDate(
                        dateString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        true
                    )
                    val dateToString =
                        activity.dateUtil.getLastAndFirstDateOfYear(ChartActivity.dateFrom, "yyyy-MM-dd'T'HH:mm:ssZZ", true)
                    ChartActivity.dateTo = activity.dateUtil.getGmtForSpecificDate(
                        dateToString,
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault()),
                        false
                    )
                    activity.viewModel.onCustomClick(
                        activity.parameterManager.getParameters(),
                        ChartActivity.dateFrom,
                        ChartActivity.dateTo,
                        DateRange.YEAR,
                        true
                    )
                }
                ChartActivity.rangeBarStartValue = ChartActivity.rangeBarEndValue - 365f
                activity.binding.timePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_year),
                    activity,
                    activity.countryCode
                )
                activity.binding.toolbarTimePeriodTextView.text = HistoryView.getFormattedTimeToDisplay(
                    ChartActivity.dateFrom,
                    activity.getString(R.string.charts_year),
                    activity,
                    activity.countryCode
                )
                // Must run after tvTimeView holds the period name, as in the month branch.
                activity.setPrevNextActive(activity.binding.tvTimeView.text.toString())
                // These values count minutes, not seconds: 365 × 24 × 60 = 525,600 is 365 days,
                // and 24 × 60 = 1,440 is one day.
                activity.xAxisMaximum = 365 * 24 * 60f
                activity.granularity = 24 * 60f
                activity.xValueFormatter = YearValueFormatter(ChartActivity.dateFrom)
                activity.resetHandler()
            }
            // The custom branch leaves the arrow visibility and the expand button as they are, and
            // sets no xAxisMaximum or granularity here.
            activity.getString(R.string.custom) -> {
                activity.clearChartData()
                activity.setGridLoadingView()
                activity.setupGridView()
                activity.rotateIndicator(activity.binding.timeExpandButton)
                activity.binding.tvTimeView.text = activity.getString(R.string.custom)
                activity.binding.chartTimeListView.visibility = View.GONE
                ChartActivity.dateFrom =
                    activity.dateUtil.checkValidDate(ChartActivity.dateFrom, activity.accessManager.isHistorySubscription().value!!)
                if (ChartActivity.dateTo.isEmpty()) {
                    // With no end date yet, the range collapses to the single day dateFrom, so the
                    // label reads "X - X".
                    ChartActivity.dateTo = ChartActivity.dateFrom
                    activity.findViewById<ImageView>(R.id.widget_next).alpha = 0.5f
                    activity.findViewById<ImageView>(R.id.widget_prev).alpha = 0.5f
                    activity.binding.timePeriodPrev.alpha = 1f
                    activity.binding.toolbarTimePeriodPrev.alpha = 1f
                }
                activity.binding.timePeriodTextView.text = String.format(
                    HistoryView.getFormattedTimeToDisplay(
                        ChartActivity.dateFrom,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    ) + " - " + HistoryView.getFormattedTimeToDisplay(
                        ChartActivity.dateTo,
                        activity.getString(R.string.custom),
                        activity,
                        activity.countryCode
                    )
                )
                activity.binding.toolbarTimePeriodTextView.text =
                    String.format(
                        HistoryView.getFormattedTimeToDisplay(
                            ChartActivity.dateFrom,
                            activity.getString(R.string.custom),
                            activity,
                            activity.countryCode
                        ) + " - " + HistoryView.getFormattedTimeToDisplay(
                            ChartActivity.dateTo,
                            activity.getString(R.string.custom),
                            activity,
                            activity.countryCode
                        )
                    )
                // The custom range reuses the week test: "next" is dimmed while dateTo lies in the
                // current week.
                if (!activity.dateUtil.isCurrentWeek(ChartActivity.dateTo)) {
                    activity.binding.timePeriodNext.alpha = 1f
                    activity.binding.toolbarTimePeriodNext.alpha = 1f
                } else {
                    activity.binding.timePeriodNext.alpha = 0.5f
                    activity.binding.toolbarTimePeriodNext.alpha = 0.5f
                }
                // Runs after dateFrom/dateTo are settled and the labels are written, so it sees
                // the final range.
                activity.setCustomRange()
                activity.setCustomValues()
                activity.resetHandler()
            }
        }
    }
}
