package com.welmevik.devicediscovery

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.consumer.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Issue 8, job 1: scanning lists the device found on the network; choosing it pairs it (the
 * pairing waits for the device's button), the device is stored, its connection string is
 * validated on the cloud and the activity returns it.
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
        val activity = DiscoveryScreens.open()
        activity.findViewById<View>(R.id.connectedDevicesButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        DiscoveryScreens.answerScan(device)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        await { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val app = RuntimeEnvironment.getApplication()
        val state = activity.findViewById<TextView>(R.id.pair_state_text_view)!!
        await { state.text.toString() == app.getString(R.string.device_pairing_confirm_pairing) }
        device.pressButton()
        await { activity.isFinishing }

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
}
