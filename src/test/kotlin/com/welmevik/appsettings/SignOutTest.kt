package com.welmevik.appsettings

import android.os.Looper
import android.provider.Settings
import cloud.CloudStandIn
import com.welmevik.appsettings.repository.IAppSettingsRepository
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.api.IAuthorizationManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Signing out (the settings list's log-out row runs the app settings repository's logOut)
 * drops the signed-in user's token and announces that the user data is cleared, which sends
 * every open screen back to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        // A device has an ANDROID_ID, which the push deregistration sends; Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    @Test
    fun signOutClearsTheTokenAndTheUserData() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        val authorization = kodein.instance<IAuthorizationManager>()
        runBlocking { authorization.authorize("anna.berg@example.com", "Heat-Pump-2024") }
        assertTrue(authorization.isUserLoggedIn())

        kodein.instance<IAppSettingsRepository>().logOut()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(authorization.isUserLoggedIn())
        assertNotNull(kodein.instance<IUserDataManager>().getUserDataClearedAction().value)
    }
}
