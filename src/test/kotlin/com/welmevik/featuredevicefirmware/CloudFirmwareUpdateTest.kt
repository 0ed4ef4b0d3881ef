package com.welmevik.featuredevicefirmware

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.devicediscovery.DiscoveryScreens
import com.welmevik.systemprofile.SystemProfileScreens
import device.DeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Files
import java.nio.file.Paths

/**
 * From the device list, a device with a newer firmware opens the firmware screen
 * (the system's features allow a forced update, with which the list offers it; the device answers
 * on the LAN address the cloud knows); its button starts the update in the cloud and the screen polls the progress until done.
 */
@RunWith(RobolectricTestRunner::class)
class CloudFirmwareUpdateTest {

    private lateinit var cloud: CloudStandIn
    private lateinit var device: DeviceStandIn
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        // Maja's lake house: its heat pump has firmware 9.2.0 waiting
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs", "cloud", "cloud-data.json"))).asJsonObject
        val lake = data.getAsJsonObject("mainScreen").getAsJsonArray("systems").map { it.asJsonObject }
            .single { it.get("id").asString == "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03" }
        lake.getAsJsonArray("devices")[0].asJsonObject.apply {
            addProperty("desiredFirmware", "9.2.0")
            addProperty("deviceType", "SAK")
        }
        val file = Files.createTempFile("cloud-data", ".json")
        Files.writeString(file, GsonBuilder().create().toJson(data))
        cloud = SettingsScreens.startCloud(CloudStandIn(file))
        device = DiscoveryScreens.startDevice(cloud, "06600111222333")
    }

    @After
    fun stop() {
        main?.pause()?.stop()?.destroy()
        DiscoveryScreens.stopDevice(device)
        SettingsScreens.stopCloud(cloud)
    }

    private fun await(seconds: Int, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun signIn() = SystemProfileScreens.signIn().also { main = SystemProfileScreens.controller }

    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!
        .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun anUpdateStartedFromTheDeviceListIsFollowedUntilDone() {
        // the system's features (the main screen asks for them after sign-in) allow a forced update
        val main = signIn()
        // as the button of a firmware push message does
        main.handlePushAction(2)
        shadowOf(Looper.getMainLooper()).idle()
        val list = shown(main).requireView().findViewById<RecyclerView>(R.id.devicesRecyclerView)!!
        var update: View? = null
        await(15) {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            update = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.update)
            update?.visibility == View.VISIBLE && cloud.requestCount("/v2/devices/dev-lake-1/local-ip") > 0
        }
        assertEquals("Update", (update as TextView).text.toString())
        update!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val firmware = shown(main) as CloudFirmwareUpdateFragment

        // the device's state read: an update is waiting
        val warning = RuntimeEnvironment.getApplication().getString(R.string.update_warning)
        await(15) { firmware.requireView().findViewById<TextView>(R.id.status)!!.text.toString() == warning }
        firmware.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        await(10) { cloud.requestCount("/v2/devices/dev-lake-1/firmware/update") > 0 }
        assertEquals(1, cloud.requestCount("/v2/devices/dev-lake-1/firmware/update"))

        val status = firmware.requireView().findViewById<TextView>(R.id.txvStatus)!!
        await(60) { status.text.toString() == "Done" }
        assertEquals("Done", status.text.toString())
    }
}
