package com.welmevik.devicediscovery

import android.widget.TextView
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.logs.ILogsManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/**
 * The router's log action opens the logs screen with the app's log lines; once
 * cleared (as adding a system does) they are gone.
 */
@RunWith(RobolectricTestRunner::class)
class LogsTest {

    private val buffer = java.io.File("target/logcat.txt")

    /** Clears the logs and waits for the logcat stand-in's own process, which runs beside the app, to have cleared its buffer. */
    private fun clear() {
        val cleared = java.io.File("target/logcat.txt.cleared").apply { delete() }
        SettingsScreens.kodein.instance<ILogsManager>().clearLogs()
        SettingsScreens.await { cleared.exists() && cleared.readText() == (if (buffer.exists()) buffer.readText() else "") }
    }

    @Test
    fun showsTheLogLinesUntilCleared() {
        // the log starts empty, as after adding a system; then the device log (the logcat stand-in's buffer) gets a line
        clear()
        // a line of its own, which no earlier run's clearing holds
        val found = "device 06600999000333 found " + System.nanoTime()
        buffer.appendText("D/testWifiPairing::LogsTest: $found\n")
        val activity = DiscoveryScreens.open()
        DiscoveryScreens.navigate(activity, R.id.action_global_logFragment)
        assertTrue(activity.findViewById<TextView>(R.id.text_logs)!!.text.contains(found))

        clear()
        activity.onBackPressed()
        DiscoveryScreens.navigate(activity, R.id.action_global_logFragment)
        assertFalse(activity.findViewById<TextView>(R.id.text_logs)!!.text.contains(found))
    }
}
