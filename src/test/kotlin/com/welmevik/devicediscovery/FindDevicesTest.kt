package com.welmevik.devicediscovery

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.scanning.view.DeviceScanningAdapter
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import device.DeviceStandIn
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Scanning lists the device found on the network; choosing it pairs it (the
 * pairing waits for the device's button), the device is stored, its connection string is
 * validated on the cloud and the activity returns it. A found device that is already in one of the
 * user's systems (the cloud lists the user's devices) is taken as such, a free one not.
 */
@RunWith(RobolectricTestRunner::class)
class FindDevicesTest {

    private lateinit var cloud: CloudStandIn
    private lateinit var device: DeviceStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
        SettingsScreens.signIn()
        device = DiscoveryScreens.startDevice(cloud, "06600999000111") { cloudConnected(true) }
    }

    @After
    fun stop() {
        DiscoveryScreens.stopDevice(device)
        SettingsScreens.stopCloud(cloud)
    }

    @Test
    fun aFoundDeviceIsPairedAndReturned() {
        val activity = DiscoveryScreens.pair(device)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val paired = shadowOf(activity).resultIntent.getParcelableExtra<DeviceProps>("device")!!
        assertEquals("06600999000111", paired.id)
        assertEquals("Heat pump", paired.name)
        assert(paired.connectionString.contains("DeviceId=06600999000111"))
        val dao = SettingsScreens.kodein.instance<IDeviceDatabaseProvider>().deviceDao
        var stored: Any? = null
        thread { stored = dao.getDevice("06600999000111", System.currentTimeMillis()) }.join()
        assertNotNull(stored)
    }

    @Test
    fun aDeviceOfTheUsersSystemIsTakenAsSuch() {
        // Anna's heat pump, in her system Home, beside the free device
        val home = DiscoveryScreens.startDevice(cloud, "06600123456789")
        try {
            val activity = DiscoveryScreens.open()
            activity.findViewById<View>(R.id.connectedDevicesButton)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            DiscoveryScreens.answerScan(device, home)

            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            SettingsScreens.await { list.adapter?.itemCount == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            val rows = (0 until 2).map { (list.findViewHolderForAdapterPosition(it) as DeviceScanningAdapter.ViewHolder).binding.props!! }
            assertEquals(mapOf("06600999000111" to false, "06600123456789" to true), rows.associate { it.id to it.isPresentInGroup })
        } finally {
            DiscoveryScreens.stopDevice(home)
        }
    }
}
