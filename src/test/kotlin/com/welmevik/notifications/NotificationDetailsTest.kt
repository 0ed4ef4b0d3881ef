/*
 * Opens details for alarm 220 on dev-home-1, an active alarm of severity 1, and expects both
 * controls to be visible. It toggles aid mode and reads it back from the cloud through
 * INetworkService. It then taps reset and waits until the device has no active alarms left.
 */
package com.welmevik.notifications

import android.view.View
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AidMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/**
 * An alarm's details; the aid-mode switch and the reset button show for an active severity-1
 * alarm whose device offers them, and reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailsTest {
    private lateinit var cloud: CloudStandIn

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    /**
     * This getter resolves the service from SettingsScreens' Kodein on every access.
     */
    private val network get() = NotificationsSession.kodein.instance<INetworkService>()

    @Test
    fun aidModeAndResetReachTheStandIn() {
        // This session passes features = true, so fetchAvailableFeatures runs for dev-home-1
        // before the screen opens.
        cloud = NotificationsSession.anna()
        val fragment = NotificationsSession.openDetails(NotificationsSession.item("220", "dev-home-1", 1))
        val view = fragment.requireView()
        val switch = view.findViewById<androidx.appcompat.widget.SwitchCompat>(com.welmevik.consumer.R.id.aidModeSwitch)!!
        val reset = view.findViewById<View>(com.welmevik.consumer.R.id.resetButton)!!
        assertEquals(View.VISIBLE, switch.visibility)
        assertEquals(View.VISIBLE, reset.visibility)
        // waitFor does not fail on timeout. A switch that never becomes enabled shows up instead
        // in the aid-mode assertion below.
        NotificationsSession.waitFor { switch.isEnabled }

        switch.performClick()
        NotificationsSession.settle()
        // call() runs the fetch on the IO dispatcher. The cast throws if the result is null or not
        // a Success.
        assertEquals(AidMode.ON, (NotificationsSession.call { network.fetchDeviceAidMode("dev-home-1") } as NetworkRequestResult.Success).data.aidMode)

        reset.performClick()
        // The reset's round trip can take longer than settle's one second, so this polls for up to
        // 15 seconds. The assertion that follows reports a timeout.
        NotificationsSession.waitFor { NotificationsSession.activeCount("dev-home-1") == 0 }
        assertEquals(0, NotificationsSession.activeCount("dev-home-1"))
    }
}
