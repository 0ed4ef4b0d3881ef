package com.welmevik.devicelist

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicelist.view.DeviceListFragment
import com.welmevik.network.api.IAuthorizationManager
import kotlinx.coroutines.runBlocking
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

/**
 * Issue 9, job 1: the device list shows the chosen system's devices from the cloud with their
 * online state, firmware version, accessories and slave devices.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceListTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    @Test
    fun showsTheDevicesOfTheSystem() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val groupManager = kodein.instance<IGroupPrefManager>()
        shadowOf(Looper.getMainLooper()).idle()
        groupManager.updateCurrentGroupId("3b1d2c4e-0001-4a7b-9c2d-5e6f7a8b9c01", "Home", true)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DeviceListFragment().apply {
            arguments = Bundle().apply { putSerializable("systemType", SystemType.CLOUD) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.devicesRecyclerView)!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Heat pump", row.findViewById<TextView>(R.id.deviceName)!!.text.toString())
        assertEquals("Online", row.findViewById<TextView>(R.id.deviceConnectionState)!!.text.toString())
        assertEquals("Version 9.1.2", row.findViewById<TextView>(R.id.version)!!.text.toString())
        val slaves = row.findViewById<RecyclerView>(R.id.slavesRecyclerView)!!
        assertEquals(1, slaves.adapter!!.itemCount)
    }
}
