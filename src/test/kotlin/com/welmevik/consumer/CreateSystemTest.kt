package com.welmevik.consumer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.widget.AppCompatSpinner
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.representation.createsystem.view.CreateSystemActivity
import com.welmevik.devicediscovery.DiscoveryScreens
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import device.DeviceStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * With the device that discovery returned (a device stand-in's, paired), CreateSystemActivity
 * takes a name and an address and connects the system on the stand-in; an empty name is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CreateSystemTest {

    private lateinit var cloud: CloudStandIn
    /**
     * A getter rather than a stored value, so each access resolves the container of the
     * application Robolectric set up for the running test.
     */
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    @Before
    fun startCloud() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        cloud = SettingsScreens.startCloud()
        // runBlocking makes the sign-in complete before any test opens the activity.
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("nils.ek@example.com", "No-System-42") }
    }

    private var device: DeviceStandIn? = null

    @After
    fun stopCloud() {
        // The device is stopped before the cloud it was started against.
        device?.let { DiscoveryScreens.stopDevice(it) }
        SettingsScreens.stopCloud(cloud)
    }

    /**
     * Polls every 20 ms for up to 10 s and idles the main looper between checks so posted work can
     * run. It returns quietly on timeout, so each caller asserts the condition again afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The default device is used when a test does not pair one, and it travels to the activity as
     * the "device" extra.
     */
    private fun open(device: DeviceProps = DeviceProps(
            "06600777888999", "Heat pump", "welmevik", "", false, "", DeviceType.SAK,
            "HostName=hub;DeviceId=06600777888999", "", null, null, null
        )): CreateSystemActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateSystemActivity::class.java)
            .putExtra("device", device)
        // setup() drives the activity through its lifecycle up to resumed and visible before it is
        // returned.
        return Robolectric.buildActivity(CreateSystemActivity::class.java, intent).setup().get()
    }

    /**
     * The !! fails at once if the layout lacks the id, instead of failing later on a null.
     */
    private fun CreateSystemActivity.field(id: Int) = findViewById<TextInputLayout>(id)!!

    @Test
    fun anEmptyNameIsRefused() {
        val activity = open()
        activity.field(R.id.addressLineOne).editText!!.setText("Sjövägen 4")
        activity.findViewById<Button>(R.id.connectButton)!!.performClick()
        // Idling lets the work the click posted run before the error is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.validation_empty_field),
            activity.field(R.id.systemEditText).error?.toString()
        )
        // A count of zero shows that the refusal happened before anything was sent to the cloud.
        assertEquals(0, cloud.requestCount("/v2/devices"))
    }

    @Test
    fun aNamedSystemIsConnectedAndThenListed() {
        // the device that a device stand-in announced to the cloud, as pairing hands it back
        device = DiscoveryScreens.startDevice(cloud, "06600777888999") { cloudConnected(true) }
        // pair returns the discovery activity; its shadow's result intent carries the paired
        // DeviceProps under "device".
        val paired = shadowOf(DiscoveryScreens.pair(device!!)).resultIntent.getParcelableExtra<DeviceProps>("device")!!
        val activity = open(paired)
        val countries = activity.findViewById<AppCompatSpinner>(R.id.countrySpinner)!!
        // The spinner's adapter is filled only after the activity starts, so selection must wait
        // for at least one row.
        waitFor { countries.adapter != null && countries.adapter.count > 0 }
        countries.setSelection(1) // the first country after the "please select" row
        activity.field(R.id.systemEditText).editText!!.setText("Lake cabin")
        activity.field(R.id.addressLineOne).editText!!.setText("Sjövägen 4")
        activity.field(R.id.postalCode).editText!!.setText("79290")
        activity.field(R.id.city).editText!!.setText("Sälen")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.connectButton)!!.performClick()
        // The connect request completes asynchronously, so the test waits for the activity to
        // finish before checking its result.
        waitFor { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The cast to Success throws if the fetch failed, which fails the test with that error.
        val systems = runBlocking { kodein.instance<INetworkService>().fetchSystemsConsumerAsync() }
        assertEquals(listOf("Lake cabin"), (systems as NetworkRequestResult.Success).data.systems.map { it.name })
    }
}
