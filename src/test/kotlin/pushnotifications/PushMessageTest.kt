/*
 * Drives the push messaging service directly under Robolectric. Each test builds the service,
 * hands it a RemoteMessage built from key/value pairs, and then reads the notifications that the
 * shadowed NotificationManager recorded. The first test signs a user in and checks the tap intent
 * of the single notification. The second skips sign-in and expects no notification, so it relies
 * on the user manager holding no user id when it runs.
 */
package pushnotifications

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.representation.main.MainActivity
import com.welmevik.core.utils.manager.user.IUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A push message from the cloud becomes a notification that opens MainActivity at its target. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessageTest {

    /**
     * This is a getter rather than a stored value, so each read queries the shadow again and sees
     * every notification posted up to that moment.
     */
    private val notifications get() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(vararg data: Pair<String, String>) {
        // create() runs the service's onCreate before any message arrives, as the platform would;
        // get() then hands back that instance.
        val service = Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get()
        // The builder's argument is only the recipient. The whole payload travels as data entries,
        // one per pair, with no notification part.
        service.onMessageReceived(RemoteMessage.Builder("cloud").apply { data.forEach { addData(it.first, it.second) } }.build())
    }

    @Test
    fun anAlarmMessageNotifiesAndOpensItsAlarmOnTheMainScreen() {
        // Sets the user id that the service needs before it notifies; the second test shows that a
        // message is dropped without it.
        SettingsScreens.kodein.instance<IUserManager>().updateUserId(SettingsScreens.USER_ID)
        receive(
            "type" to PushNotificationsType.ALARM.value, "groupId" to "3b1d2c4e-0003-4a7b-9c2d-5e6f7a8b9c03", "deviceId" to "dev-lake-1",
            "alarmGuid" to "al-lake-1", "messageText" to "Low brine flow"
        )
        // single() fails the test unless exactly one notification was posted; savedIntent is the
        // intent that tapping it would launch.
        val intent = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(PushNotificationsAction.ACTION_ALARM_DETAIL.value, intent.action)
        // The alarm's guid and text reach MainActivity as string extras.
        assertEquals("al-lake-1", intent.getStringExtra("alarmGuid"))
        assertEquals("Low brine flow", intent.getStringExtra("messageText"))
    }

    @Test
    fun withoutASignedInUserAMessageIsDropped() {
        receive("type" to PushNotificationsType.INFO.value, "messageText" to "News")
        assertTrue(notifications.isEmpty())
    }
}
