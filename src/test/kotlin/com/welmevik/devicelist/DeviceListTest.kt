/*
 * Reaches the device list the way a notification does: sign in, post a firmware-update
 * notification, open it, tap its update button, then wait for DeviceListFragment. The cloud is
 * started through SystemProfileScreens for each test and stopped through SettingsScreens. Once the
 * list has items, it is laid out so its rows and each row's nested slave list can be read.
 */
package com.welmevik.devicelist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.notifications.NotificationsSession
import com.welmevik.systemprofile.SystemProfileScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The device list shows the chosen system's devices from the cloud with their
 * online state, firmware version, accessories and slave devices (a cloud system's, not the warning
 * that a local system's devices cannot be loaded). Reached as the app leads to it: signed in, a
 * firmware message's button.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceListTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    @Test
    fun showsTheDevicesOfTheSystem() {
        SystemProfileScreens.signIn("anna.berg@example.com", "Heat-Pump-2024")
        // The notification data gives the type, group, device and message text; openAndTap opens
        // it, taps R.id.updateNowButton and returns the activity used below.
        val main = NotificationsSession.openAndTap(NotificationsSession.notify("type" to "firmwareUpdate",
            "groupId" to "3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01", "deviceId" to "dev-home-1",
            "messageText" to "New firmware for the heat pump"), R.id.updateNowButton)
        SystemProfileScreens.waitFor { SystemProfileScreens.shown(main) is DeviceListFragment }

        val list = SystemProfileScreens.shown(main).requireView().findViewById<RecyclerView>(R.id.devicesRecyclerView)!!
        // Waits only for a non-empty adapter, then asserts exactly one item, so an extra device
        // fails the test instead of being waited past.
        SystemProfileScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, list.adapter!!.itemCount)
        // The toast about local devices not loading must not have shown for this system.
        assertFalse(ShadowToast.showedToast(main.getString(R.string.device_list_warning_cannot_load_local_devices)))
        // A fixed-size layout creates the row holders and gives their views real sizes.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Heat pump", row.findViewById<TextView>(R.id.deviceName)!!.text.toString())
        assertEquals("Online", row.findViewById<TextView>(R.id.deviceConnectionState)!!.text.toString())
        assertEquals("Version 9.1.2", row.findViewById<TextView>(R.id.version)!!.text.toString())
        val accessory = row.findViewById<ViewGroup>(R.id.deviceAccessories)!!.getChildAt(0) as TextView
        assertEquals("Room sensor", accessory.text.toString())
        // A positive width shows the accessory view was laid out, not just added to its parent.
        assertTrue(accessory.width > 0)
        val slaves = row.findViewById<RecyclerView>(R.id.slavesRecyclerView)!!
        assertEquals(1, slaves.adapter!!.itemCount)
        val slave = slaves.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Indoor module", slave.findViewById<TextView>(R.id.slaveName)!!.text.toString())
    }
}
