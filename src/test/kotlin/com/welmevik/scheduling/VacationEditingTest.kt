package com.welmevik.scheduling

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import cloud.CloudStandIn
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.welmevik.consumer.R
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

/**
 * Job 6 of scheduling: a vacation created with its dates, name, times and mode is saved to the
 * stand-in and shown in the overview; one that ends in the past is refused.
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

    private lateinit var activity: SchedulingScreens.HostActivity
    private lateinit var vacations: VacationViewModel

    /** The overview, then the create screen with the given days chosen. */
    private fun createWith(days: List<CalendarDay>): VacationCreateEditFragment {
        activity = SchedulingScreens.open(R.id.vacationFragment)
        vacations = ViewModelProvider(activity, kodein.instance<ViewModelProvider.Factory>())[VacationViewModel::class.java]
        waitFor { vacations.list.value?.size == 1 }
        vacations.onAddVacationClick()
        idle()
        val create = activity.current as VacationCreateEditFragment
        vacations.onVacationDatesSelected(true, days)
        idle()
        val list = create.requireView().findViewById<RecyclerView>(R.id.vacationCreateEditRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        list.findViewById<EditText>(R.id.vacationNameInputEditText)!!.setText("Easter")
        idle()
        return create
    }

    @Test
    fun aVacationCreatedWithDatesNameTimesAndModeIsSaved() {
        val create = createWith((5..9).map { CalendarDay.from(2027, 2, it) })
        create.onPositiveClick()
        idle()
        val time = activity.current as VacationTimeFragment
        time.requireView().findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
        idle()
        val modes = activity.current as EventModeSelectionFragment
        // heading, Home, Away, Night, buttons: Away, then save
        tapRow(modes, R.id.modeSelectionRecyclerView, 2)
        tapRow(modes, R.id.modeSelectionRecyclerView, 4)
        val list = modes.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.modeSelectionRecyclerView)!!
        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<android.view.View>(R.id.positiveButton)!!.performClick()
        idle()
        assertTrue(activity.current is VacationFragment)

        waitFor { cloud.requestCount("/v2/devices/dev-home-1/schedule/vacations") >= 3 }
        waitFor { vacations.list.value?.size == 2 }
        val easter = vacations.list.value!!.first { it.vacationName == "Easter" }
        assertEquals("51", easter.modeId)
        assertEquals(5, easter.dates.size)
    }

    @Test
    fun aVacationEndingInThePastIsRefused() {
        val yesterday = CalendarDay.from(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, -1) })
        val create = createWith(listOf(yesterday))
        create.onPositiveClick()
        idle()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.vacation_end_date_error),
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        )
        assertTrue(activity.current is VacationCreateEditFragment)
    }
}
