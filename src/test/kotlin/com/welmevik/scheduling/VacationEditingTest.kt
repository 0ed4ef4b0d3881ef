package com.welmevik.scheduling

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import cloud.CloudStandIn
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.scheduling.SchedulingScreens.current
import com.welmevik.scheduling.SchedulingScreens.idle
import com.welmevik.scheduling.SchedulingScreens.kodein
import com.welmevik.scheduling.SchedulingScreens.tapRow
import com.welmevik.scheduling.SchedulingScreens.waitFor
import com.welmevik.scheduling.schedulemode.vacation.view.VacationCreateEditFragment
import com.welmevik.scheduling.schedulemode.vacation.view.VacationFragment
import com.welmevik.scheduling.schedulemode.vacation.view.VacationTimeFragment
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
import com.welmevik.scheduling.schedulemode.view.EventModeSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * From the vacation overview that the schedule sheet opens after sign-in: a
 * vacation created with its dates (a first and a last day tapped in the calendar), name, times and
 * mode is saved to the stand-in and shown in the overview, where a tap on it edits or deletes it;
 * one that ends in the past is refused.
 */
@RunWith(RobolectricTestRunner::class)
class VacationEditingTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SchedulingScreens.startCloud()
    }

    @After
    fun stopCloud() = SchedulingScreens.stopCloud(cloud)

    private lateinit var main: MainActivity
    private lateinit var vacations: VacationViewModel

    /** The calendar of the shown screen's list [listId], laid out. */
    private fun calendar(listId: Int): MaterialCalendarView {
        val list = main.current().requireView().findViewById<RecyclerView>(listId)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        return list.findViewById(R.id.calendarView)!!
    }

    /** The views of the calendar's own class [type] under [view]. */
    private fun views(view: View, type: String): List<View> =
        (if (view.javaClass.simpleName == type) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it), type) } } ?: emptyList())

    /** Taps each day on the calendar of the list [listId], going to its month with the calendar's arrows. */
    private fun tapDays(listId: Int, vararg days: CalendarDay) {
        for (day in days) {
            repeat(24) {
                val shown = calendar(listId).currentDate
                if (shown.year != day.year || shown.month != day.month) {
                    val arrows = views(calendar(listId), "DirectionButton")
                    (if (shown.isBefore(day)) arrows.last() else arrows.first()).performClick()
                    idle()
                }
            }
            views(calendar(listId), "DayView").first { it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == day }
                .performClick()
            idle()
        }
    }

    /** Taps the shown screen's button [id], which must be offered. */
    private fun press(id: Int) {
        val button = main.current().requireView().findViewById<View>(id)!!
        assertTrue(button.isEnabled)
        button.performClick()
        idle()
    }

    /** From the start: the vacation overview, once it shows the stand-in's vacations. */
    private fun openOverview() {
        main = SchedulingScreens.openFromSheet(2)
        vacations = ViewModelProvider(main, kodein.instance<ViewModelProvider.Factory>())[VacationViewModel::class.java]
        waitFor { vacations.list.value?.size == 1 }
    }

    /** The create screen, from the overview's add row. */
    private fun add(): VacationCreateEditFragment {
        calendar(R.id.vacationRecyclerView)
        main.current().requireView().findViewById<View>(R.id.addTextView)!!.performClick()
        idle()
        return main.current() as VacationCreateEditFragment
    }

    /** The create screen, from the overview, named [name], then with the first and last day tapped. */
    private fun createWith(name: String, first: CalendarDay, last: CalendarDay): VacationCreateEditFragment {
        openOverview()
        val create = add()
        name(name)
        tapDays(R.id.vacationCreateEditRecyclerView, first, last)
        return create
    }

    /** The name field of the create or edit screen, set to [name]. */
    private fun name(name: String) {
        calendar(R.id.vacationCreateEditRecyclerView)
        main.current().requireView().findViewById<EditText>(R.id.vacationNameInputEditText)!!.setText(name)
        idle()
    }

    /** Next, the times as they are, then Away saved as the mode: back on the overview. */
    private fun timesAndAway() {
        press(R.id.positiveButton)
        assertTrue(main.current() is VacationTimeFragment)
        press(R.id.positiveButton)
        val modes = main.current() as EventModeSelectionFragment
        // heading, Home, Away, Night, buttons: Away, then save
        tapRow(modes, R.id.modeSelectionRecyclerView, 2)
        tapRow(modes, R.id.modeSelectionRecyclerView, 4)
        val list = modes.requireView().findViewById<RecyclerView>(R.id.modeSelectionRecyclerView)!!
        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.positiveButton)!!.performClick()
        idle()
        assertTrue(main.current() is VacationFragment)
    }

    @Test
    fun aVacationCreatedIsEditedAndDeletedFromTheOverview() {
        // the 5th to the 9th of next month, named Easter before its days are tapped
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
        val days = (5..9).map { CalendarDay.from(month[Calendar.YEAR], month[Calendar.MONTH], it) }
        createWith("Easter", days.first(), days.last())
        // redrawn with the chosen days, the calendar stays on their month
        assertEquals(days.first().month, calendar(R.id.vacationCreateEditRecyclerView).currentDate.month)
        // the Vacation switch, tapped once the days are chosen, turns it off or on
        val switch = main.current().requireView().findViewById<CompoundButton>(R.id.vacationToggleButton)!!
        val enabled = !switch.isChecked
        switch.isPressed = true
        switch.performClick()
        idle()
        timesAndAway()
        waitFor { cloud.requestCount("/v2/devices/dev-home-1/schedule/vacations") >= 3 }
        waitFor { vacations.list.value?.size == 2 }
        assertEquals(listOf("Easter", "Skiing"), vacations.list.value!!.map { it.vacationName }.sorted())
        val easter = vacations.list.value!!.first { it.vacationName == "Easter" }
        assertEquals("51", easter.modeId)
        assertEquals(days, easter.dates)
        assertEquals(enabled, easter.isEnable)

        // a tap on one of its days in the overview opens it for editing: renamed, it is saved in its place
        tapDays(R.id.vacationRecyclerView, days[2])
        assertTrue((main.current() as VacationCreateEditFragment).viewModel.isEditMode.value!!)
        name("Spring")
        timesAndAway()
        waitFor { vacations.list.value?.map { it.vacationName }?.sorted() == listOf("Skiing", "Spring") }

        // after an addition named Summer is cancelled, Spring given a later last day only keeps its name
        add()
        name("Summer")
        press(R.id.cancelButton)
        tapDays(R.id.vacationRecyclerView, days[2])
        tapDays(R.id.vacationCreateEditRecyclerView, CalendarDay.from(days[0].year, days[0].month, 12))
        timesAndAway()
        waitFor { vacations.list.value?.any { it.dates.last().day == 12 } == true }
        assertEquals(listOf("Skiing", "Spring"), vacations.list.value!!.map { it.vacationName }.sorted())

        // and opened again, the delete button removes it from the stand-in
        val puts = cloud.requestCount("/v2/devices/dev-home-1/schedule/vacations")
        tapDays(R.id.vacationRecyclerView, days[2])
        press(R.id.cancelButton)
        waitFor { cloud.requestCount("/v2/devices/dev-home-1/schedule/vacations") > puts }
        assertTrue(main.current() is VacationFragment)
        waitFor { vacations.list.value?.map { it.vacationName } == listOf("Skiing") }
    }

    @Test
    fun aVacationEndingInThePastIsRefused() {
        val day = { back: Int -> CalendarDay.from(Calendar.getInstance().apply { add(Calendar.DATE, -back) }) }
        val create = createWith("Easter", day(2), day(1))
        press(R.id.positiveButton)
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.vacation_end_date_error),
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        )
        assertTrue(main.current() === create)
    }
}
