package com.welmevik.authorization

import android.os.Looper
import android.view.View
import android.widget.TextView
import cloud.CloudStandIn
import com.google.gson.JsonParser
import com.welmevik.core.utils.manager.user.IUserManager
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
import java.nio.file.Files
import java.nio.file.Paths

/**
 * The sign-in screen asks the cloud for the server status of the app and shows the status
 * text when the cloud reports one ("status-1").
 */
@RunWith(RobolectricTestRunner::class)
class SignInServerStatusTest {

    private val message = "Planned maintenance tonight from 22:00 to 23:00."
    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        // The app asks for the status of its own flavour.
        val kodein = RuntimeEnvironment.getApplication() as KodeinAware
        val section = if (kodein.direct.instance<IUserManager>().isProApp()) "pro-android" else "consumer-android"

        // The cloud's state as seeded, with a status reported for that section.
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs", "cloud", "cloud-data.json"))).asJsonObject
        data.getAsJsonArray("serverStatus").map { it.asJsonObject }.first { it.get("section").asString == section }.apply {
            addProperty("value", "status-1")
            addProperty("statusText", message)
        }
        val dataFile = Files.createTempFile("cloud-data", ".json")
        Files.writeString(dataFile, data.toString())
        cloud = CloudStandIn(dataFile)
        System.setProperty("welmevik.cloud.url", cloud.start())
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    @Test
    fun signInScreenShowsTheServerStatusMessage() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val banner = activity.findViewById<TextView>(R.id.serverErrorWarning)!!

        // The status arrives from a background call; let the main looper run until it is shown.
        val deadline = System.currentTimeMillis() + 10_000
        while (banner.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(message, banner.text.toString())
    }
}
