package com.welmevik.history

import android.content.Intent
import android.os.Looper
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.Gson
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.history.chart.ChartActivity
import com.welmevik.history.props.ChartTimePreference
import com.welmevik.systemprofile.SystemProfileScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters.lastDayOfMonth
import java.time.temporal.TemporalAdjusters.lastDayOfYear
import java.util.Calendar
import java.util.Locale

/**
 * Jobs 2-4 of the history: ChartActivity, opened from History (sign-in, the menu sheet's History row)
 * with two parameters chosen, draws them for the day from the stand-in, steps back and forward,
 * switches period (each asking the stand-in for that range), switches a line to an area, refreshes;
 * and the limits of the system's history subscription, present or not in the stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class ChartActivityTest {

    private lateinit var cloud: CloudStandIn
    private val app get() = RuntimeEnvironment.getApplication()
    private val kodein get() = (app as KodeinAware).direct

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertTrue(condition())
    }

    /**
     * Signs in as Home's owner (Home subscribed to history in the stand-in's data, or not), chooses
     * Outdoor temperature and Supply line on History and shows their charts.
     */
    private fun openCharts(subscribed: Boolean = false): ChartActivity {
        val history = "{\"subscriptionId\": \"sub-home-history\", \"premiumFeatureId\": \"history\", \"internalTitle\": \"history\", \"validUntil\": \"2030-01-01T00:00:00\", \"valid\": true}, "
        val data = Files.readString(Paths.get("stubs", "cloud", "cloud-data.json"))
            .replace("[{\"subscriptionId\": \"sub-home-manage\"", "[${if (subscribed) history else ""}{\"subscriptionId\": \"sub-home-manage\"")
        cloud = SystemProfileScreens.startCloud(CloudStandIn(Files.createTempFile("cloud-data", ".json").also { Files.writeString(it, data) }))
        val fragment = HistoryScreens.openHistory()
        // the main screen asked for the system's subscription when it chose the system
        until { kodein.instance<IAccessManager>().isHistorySubscription.value == subscribed }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)!!
        for (position in listOf(1, 2)) {
            (list.findViewHolderForAdapterPosition(position) as HistoryAdapter.ParameterViewHolder).binding.optionSwitch.performClick()
        }
        fragment.requireView().findViewById<android.view.View>(R.id.showChartButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent: Intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        val chart = Robolectric.buildActivity(ChartActivity::class.java, intent).setup().get()
        until { chart.chart().data?.dataSets?.size == 2 }
        return chart
    }

    private fun ChartActivity.chart() = findViewById<LineChart>(R.id.lineChart)!!
    private fun ChartActivity.period() = findViewById<TextView>(R.id.timePeriodTextView)!!.text.toString()
    private fun ChartActivity.labels() = chart().data.dataSets.map { it.label }.sorted()
    private fun ChartActivity.values() = chart().data.dataSets.flatMap { set -> set.entries.map { it.y } }
    private fun ChartActivity.requests(): () -> Int {
        var count = 0
        viewModel.chartProps.observeForever { count++ }
        count = 0
        return { count }
    }
    /** Taps the view as a user can: only while it is enabled. */
    private fun ChartActivity.tap(id: Int) = findViewById<android.view.View>(id)!!.run { assertTrue(isEnabled); performClick() }
    private fun ChartActivity.pick(label: Int) {
        tap(R.id.timeExpandButton)
        val list = findViewById<ListView>(R.id.chartTimeListView)!!
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == getString(label) }
        list.performItemClick(list, position, 0)
    }
    private fun day(daysBack: Int) = SimpleDateFormat("MM/dd/yy", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysBack) }.time)

    @Test
    fun theDayOfTheChosenParametersIsDrawn() {
        val activity = openCharts()
        assertEquals(day(0), activity.period())
        assertEquals(listOf("Outdoor temperature", "Supply line"), activity.labels())
        // the stand-in's recorded values, one an hour of today
        assertTrue(activity.values().any { it == -2.5f || it == -3.0f || it == -4.0f || it == 1.5f })
        assertTrue(activity.values().any { it >= 37.5f })
        // and nothing it did not record: no point down at zero, none out of time order
        assertFalse(0f in activity.values())
        assertTrue(activity.chart().data.dataSets.all { set -> set.entries.zipWithNext().all { (a, b) -> a.x < b.x } })
        // the axis names the minutes: 4500 s into the day is a quarter past one
        assertTrue(activity.chart().xAxis.valueFormatter.getFormattedValue(4500f).contains(":15"))
    }

    /** The first and last day of the range the stand-in was last asked for, which must be whole days. */
    private fun askedDays(): Pair<LocalDate, LocalDate> {
        val (from, to) = cloud.historyRoutes.asked.last().split(" ")
            .map { parse(it).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }
        assertEquals(LocalTime.MIN, from.toLocalTime())
        assertEquals(LocalTime.of(23, 59, 59), to.toLocalTime())
        return from.toLocalDate() to to.toLocalDate()
    }
    private fun month(day: LocalDate) = day.withDayOfMonth(1) to day.with(lastDayOfMonth())
    private fun year(day: LocalDate) = day.withDayOfYear(1) to day.with(lastDayOfYear())

    /** Does the action and waits for the chart of what it asks for. */
    private fun ChartActivity.load(action: ChartActivity.() -> Unit) {
        val asked = requests()
        action()
        until { asked() == 1 && chart().data?.dataSets?.size == 2 }
    }

    @Test
    fun eachPeriodOpensAtTheCurrentOneAndStepsBackAndForth() {
        val activity = openCharts(subscribed = true)
        val today = LocalDate.now()
        // each period: the range it opens at (around today) and the one a step back asks for
        val periods = listOf(
            R.string.charts_day to { listOf(today to today, today.minusDays(1) to today.minusDays(1)) },
            R.string.charts_week to { askedDays().let { listOf(it.also { (first, last) -> assertEquals(first.plusDays(6), last) },
                it.first.minusWeeks(1) to it.second.minusWeeks(1)) } },
            R.string.charts_month to { listOf(month(today), month(today.minusMonths(1))) },
            R.string.charts_year to { listOf(year(today), year(today.minusYears(1))) })
        for ((period, ranges) in periods) {
            if (period != R.string.charts_day) activity.load { pick(period) }
            val (current, before) = ranges()
            assertEquals(current, askedDays())
            assertTrue(today in current.first..current.second)
            if (period == R.string.charts_year) with(activity.chart()) {
                // the year's points lie on its axis, the newest on today as the axis reads it
                val xs = data.dataSets.flatMap { set -> set.entries.map { it.x } }
                assertTrue(xs.all { it in xAxis.axisMinimum..xAxis.axisMaximum })
                assertEquals(today.format(DateTimeFormatter.ofPattern("MM-dd-yy")), xAxis.valueFormatter.getFormattedValue(xs.max()))
            }
            // back, forth, back, and a tap on the period's name returns to the current one
            val steps = listOf(R.id.timePeriodPrev to before, R.id.timePeriodNext to current,
                R.id.timePeriodPrev to before, R.id.timePeriodTextView to current)
            for ((view, days) in steps) {
                activity.load { tap(view) }
                assertEquals(days, askedDays())
            }
            if (period == R.string.charts_day) assertEquals(day(0), activity.period())
        }
    }

    @Test
    fun aCustomRangeAsksForItsDays() {
        val activity = openCharts()
        val asked = activity.requests()
        activity.pick(R.string.custom)
        shadowOf(Looper.getMainLooper()).idle()
        // the three days up to today
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        val pickers = pickersIn(dialog.window!!.decorView as android.view.ViewGroup)
        val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }
        val today = Calendar.getInstance()
        pickers[0].updateDate(from[Calendar.YEAR], from[Calendar.MONTH], from[Calendar.DAY_OF_MONTH])
        pickers[1].updateDate(today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH])
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        until { asked() == 1 && activity.chart().data?.dataSets?.size == 2 }
        assertEquals("${day(3)} - ${day(0)}", activity.period())
    }

    @Test
    fun anAreaSwitchFillsTheLineAndRefreshAsksAgain() {
        val activity = openCharts()
        val grid = activity.findViewById<GridView>(R.id.gridView)!!
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        val row = grid.getChildAt(0)
        val parameter = activity.chart().data.dataSets.first { it.label == row.findViewById<TextView>(R.id.parameterLabel)!!.text.toString() }
        assertFalse(parameter.isDrawFilledEnabled)
        row.findViewById<android.view.View>(R.id.areaChartIcon)!!.performClick()
        assertTrue(parameter.isDrawFilledEnabled)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("chart_preference_key", "")!!.contains("area"))

        // the period shown (a week picked, then the one before) is asked again
        activity.load { pick(R.string.charts_week) }
        activity.load { tap(R.id.timePeriodPrev) }
        val week = askedDays()
        activity.load { tap(R.id.btnRefreshChart) }
        assertEquals(week, askedDays())
        // the kept area choice draws the parameter filled again
        assertTrue(activity.chart().data.dataSets.first { it.label == parameter.label }.isDrawFilledEnabled)
    }

    private fun pickersIn(group: android.view.ViewGroup): List<android.widget.DatePicker> =
        (0 until group.childCount).map { group.getChildAt(it) }.flatMap {
            when (it) {
                is android.widget.DatePicker -> listOf(it)
                is android.view.ViewGroup -> pickersIn(it)
                else -> emptyList()
            }
        }

    /** A period (ChartTimeType's index) from a day some days back was kept as the shown one. */
    private fun keep(period: Int, daysBack: Int) {
        val from = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ", Locale.getDefault())
            .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysBack) }.time)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("chart_time_preference_key", Gson().toJson(ChartTimePreference(period, "", from))).apply()
    }

    private fun ChartActivity.periods(): List<String> {
        val list = findViewById<ListView>(R.id.chartTimeListView)!!
        return (0 until list.adapter.count).map { list.adapter.getItem(it) as String }
    }

    @Test
    fun withoutTheSubscriptionThirtyDaysAndNoYear() {
        keep(1, 40)
        val activity = openCharts()
        // the kept day is past the 30 days: today is shown, and there is no year view
        assertEquals(day(0), activity.period())
        assertFalse(activity.getString(R.string.charts_year) in activity.periods())
        assertEquals(30f, ChartActivity.rangeBarEndValue)
        // 29 days back is as far as a step goes
        repeat(29) { activity.load { tap(R.id.timePeriodPrev) } }
        assertEquals(day(29), activity.period())
        activity.tap(R.id.timePeriodPrev)
        assertEquals(day(29), activity.period())
    }

    @Test
    fun withTheSubscriptionTheYearAndFurtherBack() {
        keep(1, 40)
        val activity = openCharts(subscribed = true)
        assertEquals(day(40), activity.period())
        assertEquals(730f, ChartActivity.rangeBarEndValue)
        val asked = activity.requests()
        activity.tap(R.id.timePeriodPrev)
        assertEquals(day(41), activity.period())
        until { asked() == 1 && activity.chart().data?.dataSets?.size == 2 }
        activity.pick(R.string.charts_year)
        until { asked() == 2 && activity.chart().data?.dataSets?.size == 2 }
        assertEquals(Calendar.getInstance()[Calendar.YEAR].toString(), activity.period())
    }

    companion object {
        fun parse(date: String): java.time.OffsetDateTime =
            java.time.OffsetDateTime.parse(date, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
    }
}
