package com.welmevik.scheduling

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.consumer.utils.navigation.main.MainRouter
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.scheduling.schedulemode.modes.viewmodel.ScheduleModeViewModel
import com.welmevik.scheduling.schedulemode.schedule.adapter.WeekScheduleAdapter
import com.welmevik.scheduling.schedulemode.schedule.view.WeekScheduleFragment
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment
import com.welmevik.scheduling.schedulemode.utils.IScheduleModeRouter
import com.welmevik.scheduling.schedulemode.view.ScheduleModeFragment
import com.welmevik.systemprofile.SystemProfileScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test helper: signed in with a system chosen, the scheduling screens in the main graph, led by MainRouter. */
object SchedulingScreens {

    /** Hosts the main graph as the main screen does, starting at the given scheduling screen, with MainRouter as router. */
    class HostActivity : BaseActivity() {
        lateinit var navHost: NavHostFragment
        override val kodein = Kodein.lazy {
            extend((RuntimeEnvironment.getApplication() as KodeinAware).kodein)
            bind<IScheduleModeRouter>() with singleton { MainRouter(this@HostActivity, navHost.navController) }
            bind<IAccessChecker>() with singleton { this@HostActivity }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = View.generateViewId() })
            navHost = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .add((findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0).id, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
            navHost.navController.graph = navHost.navController.navInflater.inflate(R.navigation.main_graph).apply {
                startDestination = intent.getIntExtra("start", R.id.weekSchedulePagerFragment)
            }
        }

        val current: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!
    }

    val kodein: DKodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    fun startCloud(): CloudStandIn {
        val cloud = SystemProfileScreens.startCloud()
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        kodein.instance<IGroupPrefManager>().apply {
            idle()
            updateCurrentGroupId("3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01", "Home", true)
            setCurrentDeviceId("dev-home-1")
        }
        return cloud
    }

    fun stopCloud(cloud: CloudStandIn) {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertEquals(true, condition())
    }

    /** Opens the host at [start] after the schedule configuration and modes are loaded, as the schedule sheet does. */
    fun open(start: Int): HostActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java).putExtra("start", start)
        val controller = Robolectric.buildActivity(HostActivity::class.java, intent).create()
        val activity = controller.get()
        val config = ViewModelProvider(activity, kodein.instance<ViewModelProvider.Factory>())[ScheduleModeViewModel::class.java]
        config.fetchAvailableModeConfig("dev-home-1", true)
        config.fetchAvailableModes("dev-home-1", false)
        waitFor { config.modeConfigurationList.value != null && config.availableModes.value != null }
        controller.start().resume().visible()
        idle()
        return activity
    }

    /**
     * Opens the schedule sheet from the bottom navigation of [main] (by default anna's, signed in through
     * the app's screens), which the system's features offer, once its rows and modes are there.
     */
    fun openSheet(main: MainActivity = SystemProfileScreens.signIn("anna.berg@example.com", "Heat-Pump-2024")): Pair<MainActivity, ScheduleModeFragment> {
        val navigation = main.binding.bottomNavigationView
        waitFor { navigation.menu.findItem(R.id.settings).isVisible }
        var sheet: ScheduleModeFragment? = null
        // a tap before the user's role and subscription arrive only tells what is missing
        SystemProfileScreens.waitFor {
            navigation.selectedItemId = R.id.settings
            idle()
            sheet = main.supportFragmentManager.fragments.filterIsInstance<ScheduleModeFragment>().lastOrNull { it.dialog?.isShowing == true }
            sheet != null
        }
        val menu = sheet!!.requireView().findViewById<RecyclerView>(R.id.scheduleModeMenu)!!
        // override row, week, vacation, modes; the modes arrive after the rows
        waitFor {
            menu.adapter?.itemCount == 4 && menu.findViewById<TextView>(R.id.awayTextView) != null &&
                menu.findViewById<NumberPicker>(R.id.modePicker)!!.displayedValues != null
        }
        return main to sheet!!
    }

    /** From the start (or [main]'s sheet), the sheet's row [position] (1 week schedule, 2 vacations): the main screen showing its screen. */
    fun openFromSheet(position: Int, main: MainActivity? = null): MainActivity {
        val (shown, sheet) = if (main == null) openSheet() else openSheet(main)
        tapRow(sheet, R.id.scheduleModeMenu, position)
        return shown
    }

    /** The screen the main screen shows. */
    fun MainActivity.current(): Fragment = SystemProfileScreens.shown(this)

    /** The week schedule's page that the main screen shows, once it lists its days. */
    fun MainActivity.weekPage(): WeekScheduleFragment {
        waitFor { current() is WeekSchedulePagerFragment }
        val pager = current() as WeekSchedulePagerFragment
        waitFor { pager.childFragmentManager.fragments.any { it is WeekScheduleFragment && it.view != null } }
        val page = pager.childFragmentManager.fragments.first { it is WeekScheduleFragment } as WeekScheduleFragment
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!.adapter as WeekScheduleAdapter
        waitFor { rows.scheduleList.isNotEmpty() }
        return page
    }

    /** Taps the schedule of the page's day row [position], which adds an event there. */
    fun tapDay(page: WeekScheduleFragment, position: Int) {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerViewSchedule)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        (list.findViewHolderForAdapterPosition(position) as WeekScheduleAdapter.ScheduleViewHolder).binding.schedule.eventContainer.performClick()
        idle()
    }

    /** Taps the list row at [position] of the screen's list [listId]. */
    fun tapRow(fragment: Fragment, listId: Int, position: Int) {
        val list = fragment.requireView().findViewById<RecyclerView>(listId)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
