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

/**
 * Job 3: an alarm's details; the aid-mode switch and the reset button show for an active severity-1
 * alarm whose device offers them, and reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailsTest {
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
    fun aidModeAndResetReachTheStandIn() {
        cloud = NotificationsSession.anna()
        val fragment = open(item("220", "dev-home-1", 1))
        val view = fragment.requireView()
        val switch = view.findViewById<androidx.appcompat.widget.SwitchCompat>(com.welmevik.consumer.R.id.aidModeSwitch)!!
        val reset = view.findViewById<View>(com.welmevik.consumer.R.id.resetButton)!!
        assertEquals(View.VISIBLE, switch.visibility)
        assertEquals(View.VISIBLE, reset.visibility)
        NotificationsSession.waitFor { switch.isEnabled }

        switch.performClick()
        NotificationsSession.settle()
        assertEquals(AidMode.ON, (NotificationsSession.call { network.fetchDeviceAidMode("dev-home-1") } as NetworkRequestResult.Success).data.aidMode)

        reset.performClick()
        NotificationsSession.waitFor { activeCount("dev-home-1") == 0 }
        assertEquals(0, activeCount("dev-home-1"))
    }
}
