/*
 * Pairs a scanned device that offers a Wi-Fi list, then checks the network list fragment and sends
 * the chosen network. row and rowClick lay out a RecyclerView at a fixed size so its view holders
 * exist before one is read or clicked. rowClick also idles the main looper so the click's
 * navigation or form update runs. The same helpers serve both the device list and the network
 * list.
 */
package com.welmevik.devicediscovery

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.DiscoveryScreens.confirmNetwork
import com.welmevik.devicediscovery.DiscoveryScreens.connect
import com.welmevik.devicediscovery.wifiselection.view.WifiSelectionFragment
import device.DeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A paired device that offers its Wi-Fi list shows the networks it sees, a lock on
 * those with a password; the one chosen is sent to it with its passphrase.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSelectionTest {

    private lateinit var cloud: CloudStandIn
    private lateinit var device: DeviceStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
        SettingsScreens.signIn()
        // features(false, true) plus two networks: Home-2G is psk with a passphrase, and Garage is
        // open with an empty one.
        device = DiscoveryScreens.startDevice(cloud, "06600999000777") {
            features(false, true)
            network("Home-2G", "psk", -48, "correct horse")
            network("Garage", "open", -80, "")
        }
    }

    @After
    fun stop() {
        DiscoveryScreens.stopDevice(device)
        SettingsScreens.stopCloud(cloud)
    }

    /**
     * Measures and lays out on every call, so the holders match the current adapter contents; the
     * !! fails the test if the position has no holder even after layout.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.rowClick(position: Int) {
        row(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theChosenNetworkIsSentToTheDevice() {
        val activity = DiscoveryScreens.open()
        activity.findViewById<View>(R.id.connectedDevicesButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        DiscoveryScreens.answerScan(device)
        val devices = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        await { devices.adapter?.itemCount == 1 }
        devices.rowClick(0)
        val state = activity.findViewById<TextView>(R.id.pair_state_text_view)!!
        await { state.text.toString() == app.getString(R.string.device_pairing_confirm_pairing) }
        device.pressButton()

        // Here, pressing the button leads to WifiSelectionFragment rather than straight to the
        // passphrase form.
        await { DiscoveryScreens.current(activity) is WifiSelectionFragment }
        val networks = activity.findViewById<RecyclerView>(R.id.recyclerViewWifi)!!
        // Both networks the device was started with must be listed.
        await { networks.adapter?.itemCount == 2 }
        assertEquals(
            app.getString(R.string.wifi_selection_available_wifi),
            activity.findViewById<TextView>(R.id.wifiSelectionTextView)!!.text.toString()
        )
        // no lock on the open network (Garage), the lock on the password one (Home-2G)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), (0..1).map { networks.row(it).findViewById<View>(R.id.imgLock)!!.visibility })
        // Row 1 is the locked row, Home-2G; clicking it fills the form's SSID field with that
        // name.
        networks.rowClick(1)
        assertEquals("Home-2G", activity.findViewById<TextInputLayout>(R.id.editTextSSID)!!.editText!!.text.toString())

        // the passphrase form's refusals are WifiConfigurationTest's
        activity.connect("Home-2G", "correct horse")
        // As in the configuration test, connect fills the form and confirmNetwork submits it; the
        // device then reports Home-2G as joined.
        confirmNetwork()
        await { device.joinedNetwork() == "Home-2G" }
    }
}
