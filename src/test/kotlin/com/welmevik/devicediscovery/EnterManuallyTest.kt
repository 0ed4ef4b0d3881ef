/*
 * Drives the manual-entry form of the discovery activity under Robolectric, with a cloud and a
 * device that are started fresh for each test and stopped afterwards. openForm clicks through
 * three buttons to reach the form. enter fills both fields and presses continue. Each click is
 * followed by idling the main looper, so posted navigation and validation run before the test
 * reads any view. One test checks the empty-field error and then a successful pairing result; the
 * other checks that a refused connection string leaves the activity open with a retry button.
 */
package com.welmevik.devicediscovery

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.props.DeviceProps
import device.DeviceStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The serial number and connection string entered by hand are required, then the
 * cloud validates them: the device's own connection string pairs it, another one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class EnterManuallyTest {

    /**
     * Both are assigned in start before each test and released in stop; reading either before
     * start throws, as they are lateinit.
     */
    private lateinit var cloud: CloudStandIn
    private lateinit var device: DeviceStandIn
    /**
     * A getter, so each access reads the current Robolectric application instead of one captured
     * when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The cloud must be up and the user signed in before startDevice, which takes that cloud;
        // the trailing block passes cloudConnected(true) for the device being set up.
        cloud = SettingsScreens.startCloud()
        SettingsScreens.signIn()
        device = DiscoveryScreens.startDevice(cloud, "06600999000222") { cloudConnected(true) }
    }

    @After
    fun stop() {
        // Stopped in reverse order of starting: the device before the cloud it was started with.
        DiscoveryScreens.stopDevice(device)
        SettingsScreens.stopCloud(cloud)
    }

    /** Setup, find devices, enter details manually, connection details: the connection info form. */
    private fun openForm(): DeviceDiscoveryActivity {
        val activity = DiscoveryScreens.open()
        // The clicks go in this order, each on the screen the previous click opened. Idling after
        // each click lets that navigation finish so the next findViewById finds its button; the !!
        // fails the test if it does not.
        for (button in listOf(R.id.connectedDevicesButton, R.id.positiveButton, R.id.connectionDetailsButton)) {
            activity.findViewById<View>(button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    /**
     * Text is set through each TextInputLayout's inner EditText. The idle after continue runs
     * validation and posted work, so callers can read errors or state right away.
     */
    private fun DeviceDiscoveryActivity.enter(serialNumber: String, connectionString: String) {
        findViewById<TextInputLayout>(R.id.editTextSerialNumber)!!.editText!!.setText(serialNumber)
        findViewById<TextInputLayout>(R.id.editTextConnectionString)!!.editText!!.setText(connectionString)
        findViewById<View>(R.id.buttonContinue)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDevicesConnectionStringPairsIt() {
        val activity = openForm()
        // A valid serial with an empty connection string must put the empty-field message on the
        // connection string layout; the form stays open, so the second enter reuses the same
        // activity.
        activity.enter("06600999000222", "")
        assertEquals(
            app.getString(R.string.validation_empty_field),
            activity.findViewById<TextInputLayout>(R.id.editTextConnectionString)!!.error?.toString()
        )

        // The string entered is the one the device returns from connectionStringShown. await polls
        // until the activity finishes, because checking on the cloud is not complete after a
        // single looper idle.
        activity.enter("06600999000222", device.connectionStringShown())
        await { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The paired device comes back as the Parcelable extra keyed "device"; its id and
        // connection string must equal what was typed.
        val paired = shadowOf(activity).resultIntent.getParcelableExtra<DeviceProps>("device")!!
        assertEquals("06600999000222", paired.id)
        assertEquals(device.connectionStringShown(), paired.connectionString)
    }

    @Test
    fun anotherConnectionStringIsRefused() {
        device.connectionStringShown()
        val activity = openForm()
        activity.enter("06600999000222", "HostName=hub.welmevik.example;DeviceId=06600999000222;SharedAccessKey=0")
        val state = activity.findViewById<TextView>(R.id.pair_state_text_view)!!
        // Refusal shows up as the pairing error text in the state view, awaited because the cloud
        // answers asynchronously; then the retry button must be visible and the activity must not
        // be finishing.
        await { state.text.toString() == app.getString(R.string.device_pairing_pairing_error) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.retryButton)!!.visibility)
        assertFalse(activity.isFinishing)
    }
}
