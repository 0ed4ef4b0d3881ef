package com.welmevik.notifications

import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.notifications.notificationdetails.NotificationDetailsFragment
import com.welmevik.notifications.view.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The alarm banner of the main screen opens the inbox with the system's active alarm, dated as seeded;
 * tapping the alarm opens its details with the aid-mode switch and Reset that the system's features (asked by
 * the main screen after sign-in) offer.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmBannerTest {
    private var cloud: CloudStandIn? = null

    @After
    fun stop() { cloud?.let { SettingsScreens.stopCloud(it) } }

    @Test
    fun theBannerOpensTheInbox() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        cloud = SettingsScreens.startCloud()
        val main = NotificationsSession.signInToMain("anna.berg@example.com", "Heat-Pump-2024")
        // the system's features have arrived: its scheduling item shows
        NotificationsSession.waitFor { main.binding.bottomNavigationView.menu.findItem(R.id.settings).isVisible }
        NotificationsSession.waitFor { main.binding.layoutNotificationBanner.visibility == View.VISIBLE }
        main.binding.layoutNotificationBanner.performClick()
        NotificationsSession.waitFor { NotificationsSession.destination(main) == R.id.notificationsFragment }
        assertEquals(R.id.notificationsFragment, NotificationsSession.destination(main))

        val shown = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.childFragmentManager
        NotificationsSession.waitFor { shown.fragments.any { it is NotificationsFragment } }
        val tabs = shown.fragments.filterIsInstance<NotificationsFragment>().single()
        NotificationsSession.waitFor { NotificationsSession.adapter(NotificationsSession.list(tabs, 0)).notificationList.isNotEmpty() }
        val list = NotificationsSession.list(tabs, 0)
        assertEquals(listOf("220"), NotificationsSession.adapter(list).notificationList.map { it.alarmId })
        // "No notifications" no longer shows above it
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txEvents)!!.visibility)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val date = row.findViewById<TextView>(R.id.dateTextView)!!.text.toString()
        assertTrue(date, date.contains("2025"))

        row.performClick()
        NotificationsSession.waitFor { shown.fragments.any { it is NotificationDetailsFragment } }
        val details = shown.fragments.filterIsInstance<NotificationDetailsFragment>().single().requireView()
        NotificationsSession.waitFor { details.findViewById<View>(R.id.resetButton)!!.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.aidModeSwitch)!!.visibility)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.resetButton)!!.visibility)

        // the aid mode switched on stays on, and switched again goes off
        val aidMode = details.findViewById<SwitchCompat>(R.id.aidModeSwitch)!!
        // once the device's aid mode is read
        val read = shown.fragments.filterIsInstance<NotificationDetailsFragment>().single().viewModel.isAidModeActive()
        NotificationsSession.waitFor { aidMode.isEnabled && read.value != null }
        aidMode.performClick()
        // until the app has the device's answer (the stand-in counts a request before it answers)
        NotificationsSession.waitFor { read.value == true && aidMode.isEnabled }
        assertTrue(aidMode.isChecked)
        aidMode.performClick()
        NotificationsSession.waitFor { read.value == false && aidMode.isEnabled }
        assertEquals(listOf(1, 1), listOf("on", "off").map { cloud!!.requestCount("/v2/devices/dev-home-1/aid-mode/$it") })
        assertFalse(aidMode.isChecked)
    }
}
