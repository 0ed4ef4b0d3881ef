package pushnotifications

import android.provider.Settings
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.notifications.NotificationsSession
import com.welmevik.notifications.NotificationsSession.notify
import com.welmevik.notifications.NotificationsSession.openAndTap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * A push message of each further type becomes a notification that opens the main screen,
 * whose dialog leads to the type's screen (the signed-in user's, as sign-in leaves the app).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessageTypesTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        cloud = SettingsScreens.startCloud()
        NotificationsSession.signInToMain()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun aFirmwareUpdateOpensTheDeviceList() {
        val main = openAndTap(notify("type" to "firmwareUpdate", "groupId" to "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03", "deviceId" to "dev-lake-1",
            "messageText" to "New firmware for the heat pump"), R.id.updateNowButton)
        // Navigation settles asynchronously, so waitFor polls the destination first. If the wait
        // returns without reaching it, the assert below fails and reports the destination that was
        // actually reached.
        NotificationsSession.waitFor { NotificationsSession.destination(main) == R.id.deviceListFragment }
        assertEquals(R.id.deviceListFragment, NotificationsSession.destination(main))
    }

    @Test
    fun anInvitationOpensTheServicePartnerApproval() {
        val main = openAndTap(notify("type" to "spInvitation", "token" to "inv-7d21",
            "messageText" to "Your installer invites you"), R.id.viewButton)
        NotificationsSession.waitFor { NotificationsSession.destination(main) == R.id.servicePartnerApprovalFragment }
        assertEquals(R.id.servicePartnerApprovalFragment, NotificationsSession.destination(main))
    }

    @Test
    fun anAlarmOpensItsDetails() {
        val main = openAndTap(notify("type" to "alarm", "groupId" to "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03", "deviceId" to "dev-lake-1",
            "alarmGuid" to "al-lake-1", "messageText" to "Low brine flow"), R.id.showAlertButton)
        NotificationsSession.waitFor { NotificationsSession.destination(main) == R.id.notificationDetailsFragment }
        assertEquals(R.id.notificationDetailsFragment, NotificationsSession.destination(main))
    }

    @Test
    fun aStateMessageOfASystemOpensTheSystemAndOtherStatesTheApp() {
        // A state message with value online and a group id targets that system, and the group id
        // is carried as an extra.
        val online = notify("type" to "state", "value" to "online", "groupId" to "3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04", "messageText" to "Online")
        assertEquals(PushNotificationsAction.ACTION_VIEW_SYSTEM.value, online.action)
        assertEquals("3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04", online.getStringExtra("groupId"))
        // This message differs from the first in both its value and its lack of a groupId, so the
        // test does not show which of the two makes it fall back to opening the app.
        val other = notify("type" to "state", "value" to "updating", "messageText" to "Updating")
        assertEquals(PushNotificationsAction.ACTION_OPEN_APP.value, other.action)
    }
}
