package com.welmevik.notifications

import android.os.Bundle
import android.view.View
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AidMode
import com.welmevik.notifications.notificationdetails.NotificationDetailsFragment
import com.welmevik.notifications.notificationdetails.viewmodel.NotificationDetailsViewModelEvent
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.view.NotificationsFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** Details rule: an alarm of severity 2 shows neither the aid-mode switch nor the reset button. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailsHiddenTest {
    private lateinit var cloud: CloudStandIn

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    private val network get() = NotificationsSession.kodein.instance<INetworkService>()

    private fun item(alarmId: String, deviceId: String, severity: Int) = NotificationItem(
        alarmId, alarmId, deviceId, "Alarm", "Heat pump", "", "", "", false, "", false, severity
    )

    private fun open(item: NotificationItem): NotificationDetailsFragment {
        val fragment = NotificationDetailsFragment()
        val args = NotificationsFragmentDirections
            .actionNotificationsFragmentToNotificationDetailsFragment(item, SystemType.CLOUD, false).arguments
        NotificationsSession.host(fragment, args)
        return fragment
    }

    private fun activeCount(deviceId: String) =
        (NotificationsSession.call { network.getActiveAlertsWithPaging(deviceId, 1, 10) } as NetworkRequestResult.Success).data.totalCount

    @Test
    fun hiddenForAnAlarmOfSeverityTwo() {
        cloud = NotificationsSession.maja()
        val view = open(item("183", "dev-lake-1", 2)).requireView()
        assertEquals(View.GONE, view.findViewById<View>(com.welmevik.consumer.R.id.aidModeSwitch)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(com.welmevik.consumer.R.id.resetButton)!!.visibility)
    }
}
