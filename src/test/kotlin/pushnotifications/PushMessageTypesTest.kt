package pushnotifications

import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import cloud.CloudStandIn
import com.google.firebase.messaging.RemoteMessage
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.notifications.NotificationsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Job 4: a push message of each further type becomes a notification that opens the main screen,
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

    /** The intent of the notification the message became. */
    private fun notify(vararg data: Pair<String, String>): Intent {
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
        manager.cancelAll()
        val service = Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("cloud").apply { data.forEach { addData(it.first, it.second) } }.build())
        return shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
    }

    /** Opens the main screen with the notification's intent and taps the dialog's button. */
    private fun openAndTap(intent: Intent, button: Int): MainActivity {
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        NotificationsSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val tap = ShadowDialog.getLatestDialog().findViewById<View>(button)!!
        assertEquals(View.VISIBLE, tap.visibility)
        tap.performClick()
        return main
    }

    @Test
    fun aFirmwareUpdateOpensTheDeviceList() {
        val main = openAndTap(notify("type" to "firmwareUpdate", "groupId" to "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03", "deviceId" to "dev-lake-1",
            "messageText" to "New firmware for the heat pump"), R.id.updateNowButton)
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
        val online = notify("type" to "state", "value" to "online", "groupId" to "3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04", "messageText" to "Online")
        assertEquals(PushNotificationsAction.ACTION_VIEW_SYSTEM.value, online.action)
        assertEquals("3b1d2c4e-0004-4a7b-9c2d-5e6f7a8b9c04", online.getStringExtra("groupId"))
        val other = notify("type" to "state", "value" to "updating", "messageText" to "Updating")
        assertEquals(PushNotificationsAction.ACTION_OPEN_APP.value, other.action)
    }
}
