/*
 * Checks the inbox tab of the notifications screen for dev-lake-1: it lists one active alarm, and
 * tapping that alarm's row reports it to the shared recording router. A fresh cloud and signed-in
 * session are started before each test and stopped after it.
 */
package com.welmevik.notifications

import android.widget.TextView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox lists the system's active alarms from the stand-in; tapping one opens its details. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = NotificationsSession.maja() }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun activeAlarmOpensItsDetails() {
        val fragment = NotificationsSession.openTabs("dev-lake-1")
        // Tab 0 is the inbox. The list is fetched again on each poll because list() measures and
        // lays it out, which binds rows that arrived since the last poll.
        NotificationsSession.waitFor { NotificationsSession.adapter(NotificationsSession.list(fragment, 0)).notificationList.isNotEmpty() }
        val list = NotificationsSession.list(fragment, 0)
        assertEquals(listOf("183"), NotificationsSession.adapter(list).notificationList.map { it.alarmId })

        // The row sits at adapter position 1 although notificationList holds one entry, so adapter
        // positions are not indices into notificationList.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Low brine flow - Heat pump", row.findViewById<TextView>(com.welmevik.consumer.R.id.headerTextView)!!.text.toString())
        // The router lives in the companion object and is shared by every host activity, so it is
        // cleared here to count only this tap.
        NotificationsHostActivity.router.opened.clear()
        row.performClick()
        NotificationsSession.settle()
        assertEquals(listOf("183"), NotificationsHostActivity.router.opened.map { it.alarmId })
    }
}
