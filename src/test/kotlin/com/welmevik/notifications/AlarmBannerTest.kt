package com.welmevik.notifications

import android.provider.Settings
import android.view.View
import android.widget.TextView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.notifications.view.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 6: the alarm banner of the main screen opens the inbox with the system's active alarm, dated as seeded. */
@RunWith(RobolectricTestRunner::class)
class AlarmBannerTest {
    private var cloud: CloudStandIn? = null

    @After
    fun stop() { cloud?.let { SettingsScreens.stopCloud(it) } }

    @Test
    fun theBannerOpensTheInbox() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        cloud = SettingsScreens.startCloud()
        val main = NotificationsSession.signInToMain()
        NotificationsSession.waitFor { main.binding.layoutNotificationBanner.visibility == View.VISIBLE }
        main.binding.layoutNotificationBanner.performClick()
        NotificationsSession.waitFor { NotificationsSession.destination(main) == R.id.notificationsFragment }
        assertEquals(R.id.notificationsFragment, NotificationsSession.destination(main))

        val shown = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.childFragmentManager
        NotificationsSession.waitFor { shown.fragments.any { it is NotificationsFragment } }
        val tabs = shown.fragments.filterIsInstance<NotificationsFragment>().single()
        NotificationsSession.waitFor { NotificationsSession.adapter(NotificationsSession.list(tabs, 0)).notificationList.isNotEmpty() }
        val list = NotificationsSession.list(tabs, 0)
        assertEquals(listOf("183"), NotificationsSession.adapter(list).notificationList.map { it.alarmId })
        val date = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.dateTextView)!!.text.toString()
        assertTrue(date, date.contains("2025"))
    }
}
