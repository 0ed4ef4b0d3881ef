package com.welmevik.notifications

import android.widget.TextView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Swiping an active alarm of the archive left resets it on the stand-in; the archive then dates it now. */
@RunWith(RobolectricTestRunner::class)
class ArchiveSwipeTest {
    /**
     * Nullable so that stop skips teardown if the test fails before the cloud starts.
     */
    private var cloud: CloudStandIn? = null

    @After
    fun stop() { cloud?.let { SettingsScreens.stopCloud(it) } }

    @Test
    fun swipeLeftResetsTheAlarm() {
        cloud = NotificationsSession.anna()
        val fragment = NotificationsSession.openTabs("dev-home-1")
        // Tab 1's list fills asynchronously, so the adapter is read only once it is non-empty.
        NotificationsSession.waitFor { NotificationsSession.adapter(NotificationsSession.list(fragment, 1)).notificationList.isNotEmpty() }
        val adapter = NotificationsSession.adapter(NotificationsSession.list(fragment, 1))
        assertEquals("220", adapter.notificationList.single().alarmId)

        // Swipes position 1, the same position whose row is read below. settle then lets the reset
        // request finish.
        adapter.swipeLeft(1)
        NotificationsSession.settle()
        val network = NotificationsSession.kodein.instance<INetworkService>()
        val active = NotificationsSession.call { network.getActiveAlertsWithPaging("dev-home-1", 1, 10) }
        assertEquals(0, (active as NetworkRequestResult.Success).data.totalCount)

        val archive = NotificationsSession.openTabs("dev-home-1")
        NotificationsSession.waitFor { NotificationsSession.adapter(NotificationsSession.list(archive, 1)).notificationList.isNotEmpty() }
        // The reset alarm is expected to be dated now, so the row's date text must contain the
        // current year.
        val row = NotificationsSession.list(archive, 1).findViewHolderForAdapterPosition(1)!!.itemView
        val date = row.findViewById<TextView>(com.welmevik.consumer.R.id.dateTextView)!!.text.toString()
        assertTrue(date, date.contains(Calendar.getInstance().get(Calendar.YEAR).toString()))
    }
}
