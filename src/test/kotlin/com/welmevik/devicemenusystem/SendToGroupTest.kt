/*
 * Checks that in this app the device menu opened from the menu sheet starts with its editable rows
 * and no send-to-group row. The test signs in through the main screen and sets edit rights and
 * subscriptions. It then selects the schedule item until the MenuFragment dialog shows, finds the
 * sheet row whose texts include the menu title and clicks its cell. The device menu's private rows
 * are read by reflection and must be exactly a numeric row then a boolean row, with no Unit entry.
 */
package com.welmevik.devicemenusystem

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.devicemenusystem.props.BooleanProps
import com.welmevik.devicemenusystem.props.NumericalProps
import com.welmevik.devicemenusystem.view.DeviceMenuFragment
import com.welmevik.menu.view.MenuFragment
import com.welmevik.systemprofile.SystemProfileScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The send-to-group row heads a cloud menu with editable rows only in the pro app
 * (the menu passes isProApp and no demo account as its grouping flag); this app is the consumer
 * app, so the device menu that the menu sheet opens offers no sending to a group.
 */
@RunWith(RobolectricTestRunner::class)
class SendToGroupTest {
    private lateinit var cloud: CloudStandIn
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        // The device id is set before the cloud starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() {
        // paused, the menu stops polling
        main?.pause()?.stop()?.destroy()
        SettingsScreens.stopCloud(cloud)
    }

    /**
     * idle() runs only tasks due now and does not advance the looper's clock.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Collects TextView texts depth-first in child order; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private fun texts(row: View): List<String> =
        if (row is TextView) listOf(row.text.toString())
        else if (row is android.view.ViewGroup) (0 until row.childCount).flatMap { texts(row.getChildAt(it)) }
        else emptyList()

    @Test
    fun theConsumerAppsDeviceMenuOffersNoSendingToAGroup() {
        val activity = SystemProfileScreens.signIn().also { main = SystemProfileScreens.controller }
        // edit rights and the menu subscription, as the system's access and subscription give them
        SettingsScreens.kodein.instance<IAccessManager>().apply {
            setCanEditProducts(true)
            setDeviceMenuSystemSubscription(true)
            setSettingsSubscription("", true)
        }

        // the menu sheet's device menu entry
        var sheet: MenuFragment? = null
        // The selection is repeated on each poll until the sheet's dialog reports it is showing.
        waitFor {
            activity.binding.bottomNavigationView.selectedItemId = R.id.schedule
            shadowOf(Looper.getMainLooper()).idle()
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<MenuFragment>().firstOrNull()
            sheet?.dialog?.isShowing == true
        }
        val list = sheet!!.dialog!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // measure(0, 0) asks for unspecified size in both directions, and the layout to 1000 by
        // 3000 gives the rows bounds. first throws if no laid-out row carries the menu title.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val title = RuntimeEnvironment.getApplication().getString(R.string.menu)
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }
            .findViewById<View>(R.id.menuCellLayout)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val menu = activity.supportFragmentManager.findFragmentById(R.id.mainContainer)!!
            .childFragmentManager.primaryNavigationFragment as DeviceMenuFragment
        waitFor { DeviceMenuSession.rows(menu).isNotEmpty() }
        // The fragment's private rows list is read directly, not the view model's.
        val rows = DeviceMenuFragment::class.java.getDeclaredField("rows").apply { isAccessible = true }.get(menu) as List<*>
        // Exact classes in order, so any extra heading row of another type fails the test.
        assertEquals(listOf(NumericalProps::class, BooleanProps::class), rows.map { it!!::class })
        assertFalse(rows.contains(Unit))
    }
}
