package com.welmevik.devicediscovery

import android.app.Activity
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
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
}
