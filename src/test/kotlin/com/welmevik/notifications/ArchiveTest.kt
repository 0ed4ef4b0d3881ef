package com.welmevik.notifications

import androidx.lifecycle.Lifecycle
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** The archive lists all alarms of a cloud system a page of 10 at a time, the next page on scrolling. */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {
    private var cloud: CloudStandIn? = null

    @After
    fun stop() { cloud?.let { SettingsScreens.stopCloud(it) } }

    @Test
    fun pagesOfTenThenTheRest() {
        cloud = NotificationsSession.maja()
        val fragment = NotificationsSession.openTabs("dev-lake-1")
        NotificationsSession.waitFor { NotificationsSession.adapter(NotificationsSession.list(fragment, 1)).notificationList.size == 10 }
        val list = NotificationsSession.list(fragment, 1, height = 600)
        val adapter = NotificationsSession.adapter(list)
        assertEquals(10, adapter.notificationList.size)
        // newest first: the active alarm, then the archived ones
        assertEquals("183", adapter.notificationList.first().alarmId)

        list.scrollBy(0, 100000)
        NotificationsSession.waitFor { adapter.notificationList.size == 12 }
        assertEquals(12, adapter.notificationList.size)
        assertEquals(12, adapter.notificationList.map { it.alarmId }.distinct().size)

        // left and entered again, the archive starts from its first page, each alarm once
        for (state in listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED))
            fragment.parentFragmentManager.beginTransaction().setMaxLifecycle(fragment, state).commitNow()
        NotificationsSession.waitFor { adapter.notificationList.size == 10 }
        assertEquals(adapter.notificationList.map { it.alarmId }.distinct(), adapter.notificationList.map { it.alarmId })
    }
}
