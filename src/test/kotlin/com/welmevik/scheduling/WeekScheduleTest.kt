/*
 * Checks that the week schedule shows the cloud's schedule as seven day rows, and that deleting a
 * row and saving is stored by the cloud. openWeekSchedule hosts the screens in HostActivity, loads
 * the mode configuration and the available modes into ScheduleModeViewModel, and then adds
 * WeekSchedulePagerFragment. It waits in turn for the schedule, for a child page that has a view,
 * and for seven rows. The test counts requests on the weekly schedule path: the first load makes
 * 1, the save makes 2 and the reload makes 3.
 */
package com.welmevik.scheduling

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.welmevik.core.utils.permissions.BaseActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.view.WeekScheduleFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment
import com.welmevik.scheduling.schedulemode.schedule.viewmodel.WeeklyScheduleViewModel
import com.welmevik.scheduling.schedulemode.utils.EventType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 2 and 4 of scheduling: the week schedule pages show the stand-in's schedule by the day
 * ranges of its week format; deleting a day range and saving it (on leaving with unsaved changes)
 * puts the schedule without those events on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WeekScheduleTest {

    /** The scheduling screens' host is a BaseActivity (it keeps whether a schedule is unsaved). */
    class HostActivity : BaseActivity() {
        /**
         * The Kodein container comes from the android kodein() delegate, which the screens hosted
         * here use for their dependencies.
         */
        override val kodein by org.kodein.di.android.kodein()
    }

    /**
     * Started in signIn and stopped in stopCloud for each test.
     */
    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SchedulingScreens.startCloud()
    }

    @After
    fun stopCloud() = SchedulingScreens.stopCloud(cloud)

    /**
     * Polls for up to 10 s, idling the main looper between 20 ms sleeps, then asserts the
     * condition, so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, condition())
    }

    private fun openWeekSchedule(): Triple<WeekSchedulePagerFragment, WeekScheduleFragment, WeeklyScheduleViewModel> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val factory = (RuntimeEnvironment.getApplication() as KodeinAware).direct.instance<ViewModelProvider.Factory>()
        // the schedule sheet loads the configuration before the week schedule opens
        val config = ViewModelProvider(activity, factory)[ScheduleModeViewModel::class.java]
        config.fetchAvailableModeConfig("dev-home-1", true)
        // Both the configuration and the modes are loaded, and the wait below needs both before
        // the pager is added.
        config.fetchAvailableModes("dev-home-1", false)
        waitFor { config.modeConfigurationList.value != null && config.availableModes.value != null }

        val pager = WeekSchedulePagerFragment()
        // commitNow attaches the pager synchronously, but its pages appear as child fragments
        // later, which is why there are waits below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        val weekly = ViewModelProvider(activity, factory)[WeeklyScheduleViewModel::class.java]
        waitFor { weekly.weeklySchedules.value?.size == 1 }
        // A page only counts once its view exists, because requireView() is called on it next.
        waitFor { pager.childFragmentManager.fragments.any { it is WeekScheduleFragment && it.view != null } }
        val page = pager.childFragmentManager.fragments.first { it is WeekScheduleFragment } as WeekScheduleFragment
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!.adapter as WeekScheduleAdapter
        // Seven rows means one row per day under the individual-days format.
        waitFor { rows.scheduleList.size == 7 }
        return Triple(pager, page, weekly)
    }

    @Test
    fun dayRangesWithTheirEventsAndADeletedRangeIsSaved() {
        val (pager, page, weekly) = openWeekSchedule()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!.adapter as WeekScheduleAdapter

        // individual days: Monday with the Home event, Saturday with Night, the other days empty
        val modes = rows.scheduleList.associate { row -> row.title to row.eventList.filter { it.eventType != EventType.BLANK }.map { it.mode.displayName } }
        assertEquals(listOf("Home"), modes["Monday"])
        assertEquals(listOf("Night"), modes["Saturday"])
        // Seven rows minus Monday and Saturday leaves five empty days.
        assertEquals(5, modes.values.count { it.isEmpty() })

        // delete Saturday, then leave: the schedule is saved without it
        val saturday = rows.scheduleList.indexOfFirst { it.title == "Saturday" }
        page.onDeleteScheduleClicked(saturday, rows.scheduleList[saturday])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only Monday's Home (50) is left in the view model before anything is sent.
        assertEquals(listOf(50), weekly.weeklySchedules.value!![0].eventList.map { it.mode.modeId })
        // Called directly to raise the same save dialog that leaving with unsaved changes shows.
        pager.showConfirmationToSaveData()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The count reaches two: the first load plus this save.
        waitFor { cloud.requestCount("/v2/devices/dev-home-1/schedule/weekly") == 2 }

        // a new week schedule reads the saved schedule back
        weekly.getWeeklySchedule("dev-home-1")
        // The third request is the reload, and the wait after it checks that the stored schedule
        // lacks Saturday's event.
        waitFor { cloud.requestCount("/v2/devices/dev-home-1/schedule/weekly") == 3 }
        waitFor { weekly.weeklySchedules.value!![0].eventList.map { it.mode.modeId } == listOf(50) }
    }
}
