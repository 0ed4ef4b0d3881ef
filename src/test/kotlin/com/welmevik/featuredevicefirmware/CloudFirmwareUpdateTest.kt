package com.welmevik.featuredevicefirmware

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cloud.CloudStandIn
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.feature.IFeatureManager
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.model.response.AvailableFeatureResponse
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Issue 9, job 6: the firmware screen reads the device's update state from the cloud; the update
 * button starts the update there and the screen polls its progress until it is done.
 */
@RunWith(RobolectricTestRunner::class)
class CloudFirmwareUpdateTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    private fun await(seconds: Int, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun updateIsStartedAndFollowedUntilDone() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        val groupManager = kodein.instance<IGroupPrefManager>()
        kodein.instance<IFeatureManager>().setAvailableFeature(AvailableFeatureResponse(requestUpdate = true))
        shadowOf(Looper.getMainLooper()).idle()
        groupManager.updateCurrentGroupId("sys-home", "Home", true)
        groupManager.setCurrentDeviceId("dev-home-1")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CloudFirmwareUpdateFragment().apply {
            arguments = Bundle().apply {
                putString("systemName", "Heat pump")
                putString("version", "9.2.0")
                putString("serialNumber", "06600123456789")
                putString("localIp", "")
                putInt("port", 0)
                putString("deviceType", "SAK")
                putInt("slaveDeviceId", 0)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        await(10) { cloud.requestCount("/v2/devices/dev-home-1/firmware/status") > 0 }
        shadowOf(Looper.getMainLooper()).idle()

        fragment.requireView().findViewById<View>(R.id.positiveButton)!!.performClick()
        await(10) { cloud.requestCount("/v2/devices/dev-home-1/firmware/update") > 0 }
        assertEquals(1, cloud.requestCount("/v2/devices/dev-home-1/firmware/update"))

        val status = fragment.requireView().findViewById<TextView>(R.id.txvStatus)!!
        await(60) { status.text.toString() == "Done" }
        assertEquals("Done", status.text.toString())
        assertEquals(4, cloud.requestCount("/v2/devices/dev-home-1/firmware/status"))
    }
}
