/*
 * Pairs a device found by scan, then runs the Wi-Fi form three times on the same activity: empty
 * passphrase, wrong passphrase, right passphrase. DiscoveryScreens.connect fills the form and
 * confirmNetwork submits it; joinedNetwork on the device reports what it has joined. The error
 * dialog from the wrong try is dismissed before the last try.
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
import device.DeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A paired device that isn't online yet is sent the home Wi-Fi: an empty
 * passphrase is refused by the form, a wrong one by the device; with the right one the device joins.
 */
@RunWith(RobolectricTestRunner::class)
class WifiConfigurationTest {

    private lateinit var cloud: CloudStandIn
    private lateinit var device: DeviceStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
        SettingsScreens.signIn()
        // Unlike the other discovery tests, this block sets no cloud connection. It gives the
        // device a single network, Home-2G, with the passphrase correct horse.
        device = DiscoveryScreens.startDevice(cloud, "06600999000555") { network("Home-2G", "psk", -48, "correct horse") }
    }

    @After
    fun stop() {
        DiscoveryScreens.stopDevice(device)
        SettingsScreens.stopCloud(cloud)
    }

    @Test
    fun theDeviceJoinsTheNetworkWithItsPassphrase() {
        val activity = DiscoveryScreens.open()
        activity.findViewById<View>(R.id.connectedDevicesButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        DiscoveryScreens.answerScan(device)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        await { list.adapter?.itemCount == 1 }
        // Measuring and laying out at a fixed 1080 by 1920 size makes the RecyclerView create its
        // view holders; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val state = activity.findViewById<TextView>(R.id.pair_state_text_view)!!
        await { state.text.toString() == app.getString(R.string.device_pairing_confirm_pairing) }
        device.pressButton()
        // The connect button appearing shows the flow has moved from pairing to the Wi-Fi form.
        await { activity.findViewById<View>(R.id.buttonConnect) != null }

        // The form itself refuses the empty passphrase, so no confirmNetwork follows.
        activity.connect("Home-2G", "")
        assertEquals(
            app.getString(R.string.validation_empty_field),
            activity.findViewById<TextInputLayout>(R.id.editTextPassword)!!.error?.toString()
        )

        activity.connect("Home-2G", "wrong horse")
        // After connect, the network is submitted here; the wrong passphrase then produces the
        // update-error dialog, and the device has joined nothing.
        confirmNetwork()
        await {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                app.getString(R.string.wifi_configuration_update_network_error)
        }
        assertNull(device.joinedNetwork())

        // Dismissed so it is no longer the latest dialog, and the earlier error does not linger
        // over the next try.
        ShadowDialog.getLatestDialog().dismiss()
        activity.connect("Home-2G", "correct horse")
        confirmNetwork()
        await { device.joinedNetwork() == "Home-2G" }
    }
}
