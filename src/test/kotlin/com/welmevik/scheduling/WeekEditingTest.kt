/*
 * Drives the week schedule from MainActivity, using SchedulingScreens helpers for navigation,
 * idling and waiting. Each test calls openWeekSchedule first, which sets the main and weekly
 * fields and returns the visible page. Edits go through the real fragments: rows are tapped, time
 * pickers are set and buttons are pressed, each followed by idle() so the next screen is current.
 * saveAndReload then leaves through the save dialog, waits for exactly one new request on the
 * weekly schedule path, and refetches the schedule so the assertions read what the cloud stored.
 * Two tests instead call view-model methods directly: one checks that reselecting the current
 * format changes nothing, the other checks the event limit.
 */
package com.welmevik.scheduling

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.scheduling.SchedulingScreens.current
import com.welmevik.scheduling.SchedulingScreens.idle
import com.welmevik.scheduling.SchedulingScreens.kodein
import com.welmevik.scheduling.SchedulingScreens.tapRow
import com.welmevik.scheduling.SchedulingScreens.weekPage
import com.welmevik.scheduling.SchedulingScreens.waitFor
import com.welmevik.scheduling.schedulemode.schedule.adapter.CopyScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekFormatAdapter
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.view.CopyScheduleFragment
import com.welmevik.scheduling.schedulemode.schedule.view.EventTimeFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekFormatConfirmationFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekFormatFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekScheduleFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.schedule.props.EventProps
import com.welmevik.scheduling.schedulemode.schedule.props.WeekFormatProps
import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.ModeType
import com.welmevik.scheduling.schedulemode.utils.WeekFormat
import com.welmevik.scheduling.schedulemode.view.EventModeSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 2, 3 and 4 of scheduling, from the week schedule that the schedule sheet opens after sign-in:
 * adding an event (mode, then start and end time, trimming one it overlaps), changing the week format
 * through its confirmation, and copying a day onto another; each change is saved to the stand-in on
 * leaving.
 */
@RunWith(RobolectricTestRunner::class)
class WeekEditingTest {

    /**
     * Started per test in signIn and stopped in stopCloud.
     */
    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SchedulingScreens.startCloud()
    }

    @After
    fun stopCloud() = SchedulingScreens.stopCloud(cloud)

    /**
     * Both are set only by openWeekSchedule, so any test that reads them without calling it first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var weekly: WeeklyScheduleViewModel

    private fun openWeekSchedule(): WeekScheduleFragment {
        main = SchedulingScreens.openFromSheet(1)
        // Scoped to main, so this is the instance whose weeklySchedules the schedule screens fill
        // and edit.
        weekly = ViewModelProvider(main, kodein.instance<ViewModelProvider.Factory>())[WeeklyScheduleViewModel::class.java]
        // The page is looked up only after the single schedule has arrived, so its rows exist.
        waitFor { weekly.weeklySchedules.value?.size == 1 }
        return main.weekPage()
    }

    private fun click(view: View, id: Int) {
        // The !! fails at once if the current screen has no view with that id. idle() then lets
        // the click's navigation finish before the caller looks up the next screen.
        view.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Leaves the week schedule saving the changes, and reads the stand-in's schedule back. */
    private fun saveAndReload() {
        // The count is taken before leaving because the path also counts the earlier load. The
        // wait below therefore looks for this number plus one, whatever happened before.
        val puts = cloud.requestCount("/v2/devices/dev-home-1/schedule/weekly")
        // Leaving with unsaved changes raises the save dialog, and idle() lets it show so it
        // becomes the latest dialog.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { cloud.requestCount("/v2/devices/dev-home-1/schedule/weekly") == puts + 1 }
        // Cleared so that the size-1 wait below can only pass once the refetched schedule has
        // arrived; without this, the stale list would satisfy it at once.
        weekly.weeklySchedules.value!!.clear()
        weekly.getWeeklySchedule("dev-home-1")
        waitFor { weekly.weeklySchedules.value?.size == 1 }
    }

    @Test
    fun anEventAddedWithItsModeAndTimesIsSaved() {
        val page = openWeekSchedule()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!.adapter as WeekScheduleAdapter
        // Rows are found by title, not by a fixed position, because their order follows the week's
        // first day.
        page.onDayModeClicked(rows.scheduleList.indexOfFirst { it.title == "Tuesday" }, null)
        idle()
        // The cast fails the test if tapping the day's mode led anywhere other than the mode list.
        val modes = main.current() as EventModeSelectionFragment
        // heading, Home, Away, Night, buttons: a tap on Away picks it and goes on to the times
        tapRow(modes, R.id.modeSelectionRecyclerView, 2)
        val start = main.current() as EventTimeFragment
        // The start time is accepted as the screen shows it.
        click(start.requireView(), R.id.nextButton)
        val end = main.current() as EventTimeFragment
        // Compared by identity: the end screen must be a new EventTimeFragment, not the start
        // screen still showing.
        assertTrue(end !== start)
        click(end.requireView(), R.id.nextButton)
        assertTrue(main.current() is WeekSchedulePagerFragment)

        saveAndReload()
        val tuesday = weekly.weeklySchedules.value!![0].eventList.filter { WeeklyScheduleViewModel.getWeekDayName(it.startDay) == "Tuesday" }
        // Exactly one Tuesday event, whose mode 51 is Away, the row that was tapped.
        assertEquals(listOf(51), tuesday.map { it.mode.modeId })
    }

    /** Taps the time shown by the time screen's view [id] and sets [hour]:[quarter] quarter-hours in the picker it opens. */
    private fun setTime(id: Int, hour: Int, quarter: Int) {
        // The view with the given id opens a TimePickerDialog. Its minute field is given the
        // quarter count, and the screen reads that as quarter-hours: quarter 2 becomes 30 minutes,
        // matching the expected end of 23 * 3600 + 1800 seconds below.
        click(main.current().requireView(), id)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, quarter)
        // Only the positive button applies the time; the negative button is exercised separately
        // in anEventAddedOverAnotherTrimsIt.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun anEventAddedOverAnotherTrimsIt() {
        // Monday holds Home 06:00-22:00: Night 20:00-23:30 added on it leaves Home 06:00-20:00
        val page = openWeekSchedule()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!
        SchedulingScreens.tapDay(page, (list.adapter as WeekScheduleAdapter).scheduleList.indexOfFirst { it.title == "Monday" })
        // heading, Home, Away, Night: Night, then its start and end
        tapRow(main.current(), R.id.modeSelectionRecyclerView, 3)
        setTime(R.id.eventTimePicker, 20, 0)
        click(main.current().requireView(), R.id.nextButton)
        // Hour 23 with quarter 2 sets the end to 23:30.
        setTime(R.id.endTimePicker, 23, 2)
        // reopened and cancelled, the picker keeps the chosen end
        click(main.current().requireView(), R.id.endTimePicker)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancelling must leave the 23:30 end in place, which the saved Night event's end of 84600
        // s confirms.
        idle()
        click(main.current().requireView(), R.id.nextButton)
        assertTrue(main.current() is WeekSchedulePagerFragment)

        saveAndReload()
        val events = weekly.weeklySchedules.value!![0].eventList.filter { WeeklyScheduleViewModel.getWeekDayName(it.startDay) == "Monday" }
        // In seconds, Home runs from 21600 to 72000 and Night from 72000 to 84600. The pieces are
        // sorted by start because the order of eventList is not asserted.
        assertEquals(listOf(Triple(50, 6 * 3600L, 20 * 3600L), Triple(52, 20 * 3600L, 23 * 3600L + 1800)),
            events.map { Triple(it.mode.modeId, it.startTime, it.endTime) }.sortedBy { it.second })
    }

    @Test
    fun anotherWeekFormatIsAppliedThroughTheConfirmation() {
        // anna's language (en) names no country, so her week starts on Sunday, as on a phone in the US
        openWeekSchedule().onChangeWeekFormatClicked()
        // The screen is read only after idle() has let onChangeWeekFormatClicked's navigation
        // finish.
        idle()
        val formats = main.current() as WeekFormatFragment
        val list = formats.requireView().findViewById<RecyclerView>(R.id.recyclerViewWeekFormat)!!
        // filterIsInstance keeps only the format rows and drops the heading and button rows around
        // them.
        assertEquals(listOf("Mon-Sun", "Mon-Fri,Sat-Sun", "Sun,Mon-Fri,Sat", "Sun,Mon,Tue,Wed,Thu,Fri,Sat"),
            (list.adapter as WeekFormatAdapter).itemList.filterIsInstance<WeekFormatProps>().map { it.displayName })
        // heading, whole week, weekdays and weekend, ...: two day ranges, fewer than the schedule's days
        tapRow(formats, R.id.recyclerViewWeekFormat, 2)
        // The heading is position 0 and the four formats are positions 1 to 4, so the button row
        // is position 5. That holder must already be laid out, or the !! fails.
        click(list.findViewHolderForAdapterPosition(5)!!.itemView, R.id.positiveButton)
        val confirmation = main.current() as WeekFormatConfirmationFragment
        // The new format has two day ranges where the schedule has seven days, so a confirmation
        // screen comes first. Confirming it applies the format.
        click(confirmation.requireView(), R.id.positiveButton)
        // the rows show the events of their first days, Monday's Home and Saturday's Night
        val rows = main.weekPage().requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!.adapter as WeekScheduleAdapter
        // Each merged row shows the event of its first day: Monday's Home (50) and Saturday's
        // Night (52).
        assertEquals(listOf("Monday-Friday" to listOf(50), "Saturday-Sunday" to listOf(52)), rows.scheduleList.map { it.title to it.eventList.map { e -> e.mode.modeId } })

        saveAndReload()
        // Reading the format id back after the reload shows it was sent with the save.
        assertEquals(WeekFormat.FORMAT_WORK_WEEK_SAT_AND_SUN.id, weekly.weeklySchedules.value!![0].weekFormatId)
    }

    @Test
    fun aDayCopiedOntoAnotherIsSaved() {
        val page = openWeekSchedule()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!.adapter as WeekScheduleAdapter
        val monday = rows.scheduleList.indexOfFirst { it.title == "Monday" }
        // The copy screen receives both the source row's index and the row itself.
        page.onCopyScheduleClicked(monday, rows.scheduleList[monday])
        idle()
        val copy = main.current() as CopyScheduleFragment
        // the other days: Monday's events onto Wednesday
        val days = copy.requireView().findViewById<RecyclerView>(R.id.recyclerViewWeekFormat)!!.adapter as CopyScheduleAdapter
        // The index in selectableDaysList is used directly as the row position to tap.
        tapRow(copy, R.id.recyclerViewWeekFormat, days.selectableDaysList.indexOfFirst { it.title == "Wednesday" })
        // The positive button sits in the action bar binding, outside the day list.
        click(copy.binding.layoutActionItems.root, R.id.positiveButton)
        assertTrue(main.current() is WeekSchedulePagerFragment)

        saveAndReload()
        val wednesday = weekly.weeklySchedules.value!![0].eventList.filter { WeeklyScheduleViewModel.getWeekDayName(it.startDay) == "Wednesday" }
        // Wednesday now holds Monday's Home event (50).
        assertEquals(listOf(50), wednesday.map { it.mode.modeId })
    }

    @Test
    fun theSameWeekFormatIsAppliedWithoutConfirmation() {
        openWeekSchedule().onChangeWeekFormatClicked()
        idle()
        val formats = main.current() as WeekFormatFragment
        // heading, whole week, two work-week formats, individual days (the schedule's own)
        tapRow(formats, R.id.recyclerViewWeekFormat, 4)
        val list = formats.requireView().findViewById<RecyclerView>(R.id.recyclerViewWeekFormat)!!
        // The same button row at position 5 as in
        // anotherWeekFormatIsAppliedThroughTheConfirmation.
        click(list.findViewHolderForAdapterPosition(5)!!.itemView, R.id.positiveButton)
        // Choosing the schedule's current format goes straight back to the pager, with no
        // confirmation screen.
        assertTrue(main.current() is WeekSchedulePagerFragment)
        // The format id is read without any save or reload, so it is the same one the schedule
        // already had.
        assertEquals(WeekFormat.FORMAT_INDIVIDUAL_DAYS.id, weekly.weeklySchedules.value!![0].weekFormatId)
    }

    @Test
    fun anEventOverTheMaximumNumberIsRefused() {
        openWeekSchedule()
        val schedule = weekly.weeklySchedules.value!![0]
        // This is Away (51) from 01:00 to 02:00 (3600 to 7200 s) on day 2.
        val event = EventProps(0, 3600L, ModeType("Away", 51), 2, 2, EventType.SCHEDULED, 7200L)
        // The schedule already holds two events, Home and Night, so a limit of 2 leaves no room
        // for another.
        weekly.maxEventNumber = 2
        weekly.addEventToSchedule(schedule.scheduleId, event, null, false)
        assertEquals(2, schedule.eventList.size)
        // The refusal shows as mIsActionAllowed being false, not as an exception.
        assertEquals(false, weekly.mIsActionAllowed.value)

        // Raising the limit to 3 lets the same event in, so the sorted ids become 50, 51 and 52.
        weekly.maxEventNumber = 3
        weekly.addEventToSchedule(schedule.scheduleId, event, null, false)
        assertEquals(listOf(50, 51, 52), schedule.eventList.map { it.mode.modeId }.sorted())
    }
}
