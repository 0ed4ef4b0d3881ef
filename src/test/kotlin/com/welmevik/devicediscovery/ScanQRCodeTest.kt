/*
 * Runs the QR scanning step of the discovery activity under Robolectric, with a fresh cloud, a
 * signed-in user and a device for each test. openScanner reaches the scanning fragment. scan skips
 * the camera by passing a zxing Result straight to handleResult, then idles the main looper. For
 * the Wi-Fi code the test acts as the system: it sets the Wi-Fi connection info and fires the
 * network callback that DeviceWifiManager registered, before answering the scan and pressing the
 * device's button. The connect-code and unreadable-code tests need no network steps.
 */
package com.welmevik.devicediscovery

import android.app.Activity
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import cloud.CloudStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiManager
import com.welmevik.devicediscovery.wificonfiguration.qrscanning.DeviceInfoScanningFragment
import device.DeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowWifiInfo

/**
 * The camera's QR code result is handed to the scanning step: a WIFI: code joins the
 * device's access point and pairs it; a connect URL (serial number and connection string) pairs the
 * device; an unreadable code says so.
 */
@RunWith(RobolectricTestRunner::class)
class ScanQRCodeTest {

    private lateinit var cloud: CloudStandIn
    private lateinit var device: DeviceStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The cloud and sign-in come first because startDevice is given this cloud.
        cloud = SettingsScreens.startCloud()
        SettingsScreens.signIn()
        device = DiscoveryScreens.startDevice(cloud, "06600999000666") { cloudConnected(true) }
    }

    @After
    fun stop() {
        DiscoveryScreens.stopDevice(device)
        SettingsScreens.stopCloud(cloud)
    }

    /** Setup, scan QR code: the scanning step, handed what the camera read. */
    private fun scan(activity: DeviceDiscoveryActivity, text: String) {
        // The cast fails the test if openScanner did not land on DeviceInfoScanningFragment. The
        // Result carries only the text and the QR_CODE format; its raw bytes and result points are
        // null.
        val scanning = DiscoveryScreens.current(activity) as DeviceInfoScanningFragment
        scanning.handleResult(Result(text, null, null, BarcodeFormat.QR_CODE))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openScanner(): DeviceDiscoveryActivity {
        val activity = DiscoveryScreens.open()
        activity.findViewById<View>(R.id.scanQRCodeButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aWifiCodeJoinsTheAccessPointAndPairs() {
        val activity = openScanner()
        scan(activity, "WIFI:S:HP-06600999000666;T:WPA;P:s3cret;;")
        // The phone joins the access point the code names: the host answers the app's network request.
        val joined = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HP-06600999000666") }
        // The SSID matches the S part of the scanned code and is set before the callback fires
        // below.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(joined)
        // Picks the registered callback whose class name starts with DeviceWifiManager's name,
        // which covers its nested and anonymous classes; single fails the test if there is none or
        // more than one. onAvailable is given a Robolectric shadow Network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .single { it.javaClass.name.startsWith(DeviceWifiManager::class.java.name) }
            .onAvailable(ShadowNetwork.newInstance(7))
        // Idling runs whatever the callback posted to the main looper before the scan is answered.
        shadowOf(Looper.getMainLooper()).idle()

        // The device answers the app's scan, pairing then waits on the confirm text, and only
        // after that text appears is the device's button pressed.
        DiscoveryScreens.answerScan(device)
        val state = activity.findViewById<TextView>(R.id.pair_state_text_view)!!
        await { state.text.toString() == app.getString(R.string.device_pairing_confirm_pairing) }
        device.pressButton()
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val paired = shadowOf(activity).resultIntent.getParcelableExtra<DeviceProps>("device")!!
        assertEquals("06600999000666", paired.id)
    }

    @Test
    fun aConnectCodePairsTheDevice() {
        val activity = openScanner()
        // The device's connection string goes in the last path segment, where the parser reads the
        // token; this path needs no Wi-Fi or button steps.
        scan(activity, "https://qrhost.example/qr/connect/06600999000666/" + device.connectionStringShown())
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val paired = shadowOf(activity).resultIntent.getParcelableExtra<DeviceProps>("device")!!
        assertEquals("06600999000666", paired.id)
    }

    @Test
    fun anUnreadableCodeSaysSo() {
        val activity = openScanner()
        // The URL has no token segment, so the parser returns null. The error is read from the
        // latest dialog's standard message view; if no dialog was shown, the null-safe chain
        // yields null and assertEquals fails.
        scan(activity, "https://qrhost.example/qr/connect/06600999000666")
        assertEquals(
            app.getString(R.string.device_info_scanning_invalid_qr_code_error),
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        )
        // After the error, the flow stays on the scanning fragment.
        assert(DiscoveryScreens.current(activity) is DeviceInfoScanningFragment)
    }
}
