/*
 * Runs the disconnect flow end to end and checks it leaves nothing behind. A device row tied to
 * the current system's group is put in the device database first. The confirmation dialog is then
 * accepted. The test waits until the main screen has started a fresh copy of itself and the row is
 * gone, and checks that the cloud got exactly one request for the signed-in user in that group.
 * The restarted screen must show the remaining system and list only that one. Every test gets a
 * new cloud before it runs and stops it afterwards.
 */
package com.welmevik.systemprofile

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.systemprofile.SystemProfileScreens.open
import com.welmevik.systemprofile.SystemProfileScreens.press
import com.welmevik.systemprofile.SystemProfileScreens.texts
import com.welmevik.systemprofile.SystemProfileScreens.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * After confirmation the user is disconnected from the system on the cloud, the
 * system's devices leave the device database and the main screen starts again with the system left.
 */
@RunWith(RobolectricTestRunner::class)
class DisconnectSystemTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun disconnectsTheSystem() {
        // The DAO comes from the same dependency container the app uses, so the row inserted here
        // is the one the app must delete.
        val dao = SettingsScreens.kodein.instance<IDeviceDatabaseProvider>().deviceDao
        // Blocks on the IO dispatcher for each check and is true while the device row still
        // exists.
        fun stored() = runBlocking(Dispatchers.IO) { dao.getDevice("06600111222333", 0L) != null }
        // the system's heat pump was paired on this phone
        runBlocking(Dispatchers.IO) {
            // The last argument is the same group id as in the request path checked below, which
            // ties this device to the system being disconnected.
            dao.insertDevice(DeviceEntity("06600111222333", "welmevik", "Heat pump", "heatpump", null, "https://127.0.0.1:8888/", 1L, null, "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03"))
        }
        val main = SystemProfileScreens.signIn()
        val screen = open(main, R.string.disconnect_system)
        press(screen, R.id.disconnectButton)
        // Takes the dialog opened last by the button press; the cast throws if it is not an
        // AppCompat alert dialog.
        val confirm = ShadowDialog.getLatestDialog() as CompatAlertDialog
        assertTrue(main.getString(R.string.disconnect_message) in texts(confirm.window!!.decorView))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var restart: android.content.Intent? = null
        // Reading the next started activity consumes it, so the first intent seen is kept in
        // restart. The loop ends only once both the intent is seen and the row is gone, or when
        // the wait times out, in which case restart!! below throws.
        waitFor { if (restart == null) restart = shadowOf(main).nextStartedActivity; restart != null && !stored() }
        // The old main screen must be finishing, so the restart replaces it rather than stacking
        // on top.
        assertTrue(main.isFinishing)
        assertEquals(false, stored())
        // Exactly one request, so a repeated removal of the user fails the test.
        assertEquals(1, cloud.requestCount("/v2/groups/3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03/users/7f3c1e2a-0005-4c4e-9a55-2b1d3f4a5b65"))
        val again = SystemProfileScreens.start(restart!!)
        waitFor { again.binding.currentSystem.text == "Town flat" }
        assertEquals("Town flat", again.binding.currentSystem.text.toString())
        again.binding.expandButton.performClick()
        // The list is measured and laid out by hand so that it has child rows to read; 1000 by
        // 2000 leaves room for both systems.
        val systems = again.binding.systemRecyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        val listed = (0 until systems.childCount).flatMap { texts(systems.getChildAt(it)) }
        assertTrue("Town flat" in listed && "Lake house" !in listed)
    }
}
