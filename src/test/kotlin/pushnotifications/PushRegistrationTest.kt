package pushnotifications

import android.os.Looper
import android.provider.Settings
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.repository.IAppSettingsRepository
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A new push token is registered on the stand-in for the signed-in user and deregistered at sign-out. */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        // This value is the key expected in the pushTokens map below, so the two must match.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun aNewTokenIsRegisteredForTheUserAndDeregisteredAtSignOut() {
        SettingsScreens.signIn()
        Robolectric.buildService(PushNotificationsMessagingService::class.java).create().get().onNewToken("fcm-token-1")
        SettingsScreens.await { cloud.notificationsRoutes.pushTokens(SettingsScreens.USER_ID) == mapOf("phone-1" to "fcm-token-1") }

        SettingsScreens.kodein.instance<IAppSettingsRepository>().logOut()
        shadowOf(Looper.getMainLooper()).idle()
        SettingsScreens.await { cloud.notificationsRoutes.pushTokens(SettingsScreens.USER_ID).isEmpty() }
    }
}
