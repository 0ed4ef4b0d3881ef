/*
 * Needs no cloud or device. It navigates straight to the Wi-Fi settings fragment, checks the
 * intent the settings button starts, and then checks where the continue button leads.
 */
package com.welmevik.devicediscovery

import android.os.Looper
import android.provider.Settings
import android.view.View
import com.welmevik.consumer.R
import com.welmevik.devicediscovery.pairing.DevicePairingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Wi-Fi settings step opens the phone's Wi-Fi settings and continues to pairing.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSettingsTest {

    @Test
    fun opensTheWifiSettingsAndContinuesToPairing() {
        val activity = DiscoveryScreens.open()
        DiscoveryScreens.navigate(activity, R.id.wifiSettingsFragment)
        activity.findViewById<View>(R.id.showSettingsButton)!!.performClick()
        // Robolectric records the started intent instead of launching the phone's settings, and
        // nextStartedActivity returns it.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<View>(R.id.continueButton)!!.performClick()
        // Idling runs the navigation before the current fragment is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DiscoveryScreens.current(activity) is DevicePairingFragment)
    }
}
