/*
 * Checks under Robolectric that the vacation screen loads the cloud's single vacation with its
 * name, dates and the configured maximum. Before each test the cloud starts, and after it the
 * cloud stops. The test first loads the mode configuration into an activity-scoped
 * ScheduleModeViewModel. It then adds VacationFragment and polls VacationViewModel until the list
 * arrives. Both view models come from the same activity and factory, and the last assertion
 * expects the configuration view model to hold the same vacation the vacation screen loaded.
 */
package com.welmevik.scheduling

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import cloud.CloudStandIn
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.vacation.view.VacationFragment
import com.welmevik.scheduling.schedulemode.vacation.viewmodel.VacationViewModel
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

/** The vacation overview shows the stand-in's vacations in its calendar. */
@RunWith(RobolectricTestRunner::class)
class VacationOverviewTest {

    /**
     * Set fresh by signIn for each test and handed back to stopCloud afterwards.
     */
    private lateinit var cloud: CloudStandIn

    @Before
    fun signIn() {
        cloud = SchedulingScreens.startCloud()
    }

    @After
    fun stopCloud() = SchedulingScreens.stopCloud(cloud)

    /**
     * Polls the condition every 20 ms for at most 10 s. Each round idles the main looper so that
     * posted LiveData updates and network callbacks can run on the test thread.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The condition is checked once more after the loop, so a timeout fails here as "expected
        // true" instead of hanging the test.
        assertEquals(true, condition())
    }

    @Test
    fun theCalendarShowsTheStandInsVacations() {
        // setup() takes the host activity through create, start and resume, so fragments can be
        // committed to it at once.
        val activity = Robolectric.buildActivity(WeekScheduleTest.HostActivity::class.java).setup().get()
        // The cast needs the test application to implement KodeinAware, and the factory comes from
        // its container.
        val factory = (RuntimeEnvironment.getApplication() as KodeinAware).direct.instance<ViewModelProvider.Factory>()
        // Keyed to the activity, so a later lookup with the same activity and class returns this
        // same instance.
        val config = ViewModelProvider(activity, factory)[ScheduleModeViewModel::class.java]
        config.fetchAvailableModeConfig("dev-home-1", true)
        // Waiting here keeps the configuration loaded before VacationFragment is created, which
        // the later maximum and vacation-list checks rely on.
        waitFor { config.modeConfigurationList.value != null }

        // commitNow runs the transaction synchronously, so the fragment exists and has started
        // loading when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, VacationFragment()).commitNow()
        val vacations = ViewModelProvider(activity, factory)[VacationViewModel::class.java]
        // The list filling up shows the fragment works on this activity-scoped instance, since the
        // test never fills it itself.
        waitFor { vacations.list.value?.size == 1 }
        val skiing = vacations.list.value!![0]
        assertEquals("Skiing", skiing.vacationName)
        // 10 to 17 February 2027 (the calendar counts months from 0)
        assertEquals(CalendarDay.from(2027, 1, 10), skiing.dates.first())
        // Counting both ends inclusive, 17 - 10 + 1 gives eight day entries.
        assertEquals(8, skiing.dates.size)
        // the overview row holds them, with the configuration's maximum
        assertEquals(4, vacations.maxVacationNum)
        // Compared by equality, so the configuration must hold an equal vacation and nothing else.
        assertEquals(listOf(skiing), config.vacationSchedules)
    }
}
