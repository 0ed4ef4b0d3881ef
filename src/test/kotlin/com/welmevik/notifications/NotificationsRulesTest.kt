/*
 * Feeds three alerts straight into the NotificationsViewModel bound under the tag
 * "NotificationsViewModel", with no cloud started. It checks the order of the items, their
 * archived flags, and the banner model that is stored as JSON in INotificationPrefManager.
 */
package com.welmevik.notifications

import com.google.gson.Gson
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.network.model.common.Alert
import com.welmevik.notifications.props.NotificationBannerModel
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** The lists' rule: newest first, inactive alarms archived, and the banner keeps the newest active alarm's time. */
@RunWith(RobolectricTestRunner::class)
class NotificationsRulesTest {

    /**
     * The number serves as the numeric alarm id and also forms the string id, so alarm 1 becomes
     * "al-1". Both time fields get the same datetime, and the severity is always 2.
     */
    private fun alert(alarmId: Long, status: String, datetime: Long) =
        Alert("al-$alarmId", alarmId, "dev-1", 2, status, datetime, datetime, null, "Alarm", null, "Heat pump")

    @Test
    fun newestFirstAndBannerOfTheNewestActiveAlarm() {
        val kodein = NotificationsSession.kodein
        val viewModel = kodein.instance<NotificationsViewModel>(tag = "NotificationsViewModel")
        // Sorting by time descending gives 3000, 2000, 1000, which is alarms 2, 3, 1. Only alarm 2
        // has a status other than ACTIVE, so it alone is archived.
        val items = viewModel.handleAlerts(listOf(
            alert(1, "ACTIVE", 1000), alert(2, "RESET_BY_USER_FROM_CLOUD", 3000), alert(3, "ACTIVE", 2000)))

        assertEquals(listOf("2", "3", "1"), items.map { it.alarmId })
        assertEquals(listOf(true, false, false), items.map { it.archived })
        val banner = Gson().fromJson(kodein.instance<INotificationPrefManager>().getNotificationBannerModel(),
            NotificationBannerModel::class.java)
        // The banner keeps 2000, the time of alarm 3. Alarm 2 is newer at 3000 but is archived, so
        // it does not count.
        assertEquals(2000L, banner.latestNotificationDate)
    }
}
