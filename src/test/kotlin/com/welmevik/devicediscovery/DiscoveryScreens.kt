package com.welmevik.devicediscovery

import android.content.Context
import android.content.DialogInterface
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import device.DeviceStandIn
import java.net.InetAddress
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test helper for adding a device: a device stand-in on the local network (its certificate trusted
 * by the setting), DeviceDiscoveryActivity opened, and the phone's mDNS answers handed to the app's
 * NSD callbacks as the host would (the device resolved on 127.0.0.1).
 */
object DiscoveryScreens {
    private const val SERVICE_TYPE = "_nibejpi-restapi._tcp."

    fun startDevice(cloud: CloudStandIn, serialNumber: String, setup: DeviceStandIn.() -> Unit = {}): DeviceStandIn {
        val device = DeviceStandIn(cloud, serialNumber, "Heat pump", "welmevik", "SAK").apply(setup)
        device.start()
        System.setProperty("welmevik.device.certificate", device.certificateFile())
        return device
    }

    fun stopDevice(device: DeviceStandIn) {
        device.stop()
        System.clearProperty("welmevik.device.certificate")
    }

    /** Opens the add-device activity on a phone that has an id (the pairing request names it). */
    fun open(): DeviceDiscoveryActivity {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        return Robolectric.buildActivity(DeviceDiscoveryActivity::class.java).setup().get()
    }

    fun navigate(activity: DeviceDiscoveryActivity, action: Int, args: android.os.Bundle? = null) {
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(action, args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The step shown now. */
    fun current(activity: DeviceDiscoveryActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Answers the app's running mDNS scan with the devices on the network, then ends the scan. */
    fun answerScan(vararg devices: DeviceStandIn) {
        val nsd = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager)
        SettingsScreens.await { nsd.getDiscoveryListeners(SERVICE_TYPE)?.isNotEmpty() == true }
        val listener = nsd.getDiscoveryListeners(SERVICE_TYPE)!!.last()
        listener.onDiscoveryStarted(SERVICE_TYPE)
        for (device in devices) {
            val found = NsdServiceInfo().apply {
                serviceName = device.serialNumber()
                serviceType = SERVICE_TYPE
            }
            listener.onServiceFound(found)
            SettingsScreens.await { nsd.getResolveListeners(found)?.isNotEmpty() == true }
            val resolved = NsdServiceInfo().apply {
                serviceName = device.serialNumber()
                serviceType = SERVICE_TYPE
                host = InetAddress.getByName("127.0.0.1")
                port = device.port()
                setAttribute("serialNumber", device.serialNumber())
                setAttribute("name", device.name())
                setAttribute("vendor", device.vendor())
                setAttribute("deviceType", device.deviceType())
            }
            nsd.getResolveListeners(found)!!.last().onServiceResolved(resolved)
        }
        Thread.sleep(300)
        // the main thread takes what the resolve callbacks posted before the scan ends, as on the phone
        shadowOf(Looper.getMainLooper()).idle()
        listener.onDiscoveryStopped(SERVICE_TYPE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Scans, chooses the one device found and pairs it (its button pressed); returns the activity once it handed the device back. */
    fun pair(device: DeviceStandIn): DeviceDiscoveryActivity {
        val activity = open()
        activity.findViewById<View>(R.id.connectedDevicesButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        answerScan(device)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        SettingsScreens.await { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val state = activity.findViewById<TextView>(R.id.pair_state_text_view)!!
        SettingsScreens.await { state.text.toString() == activity.getString(R.string.device_pairing_confirm_pairing) }
        device.pressButton()
        SettingsScreens.await { activity.isFinishing }
        return activity
    }

    /** The Wi-Fi form: network and passphrase entered, connect pressed. */
    fun DeviceDiscoveryActivity.connect(ssid: String, passphrase: String) {
        findViewById<TextInputLayout>(R.id.editTextSSID)!!.editText!!.setText(ssid)
        findViewById<TextInputLayout>(R.id.editTextPassword)!!.editText!!.setText(passphrase)
        findViewById<View>(R.id.buttonConnect)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The 2.4 GHz question: the network is confirmed. */
    fun confirmNetwork() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
