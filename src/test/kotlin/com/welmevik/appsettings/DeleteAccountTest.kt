package com.welmevik.appsettings

import android.os.Looper
import android.provider.Settings
import cloud.CloudStandIn
import com.welmevik.appsettings.profilesettings.repository.IProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState.ACCOUNT_DELETED
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState.INVALID_PASSWORD
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState.VALID_PASSWORD
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The password is checked with the cloud (a wrong one is refused, the right one leads to
 * the confirmation), and the confirmed deletion removes the account there.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    /**
     * The seeded user's id, the same value as SettingsScreens.USER_ID.
     */
    private val userId = "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61"
    private val email = "anna.berg@example.com"
    private val password = "Heat-Pump-2024"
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

    /**
     * Same polling as SettingsScreens.await but on accountRepositoryState: up to 10 000 ms in 20
     * ms steps, idling the main looper each round so LiveData updates arrive; the closing
     * assertEquals shows the state reached if time runs out.
     */
    private fun IProfileSettingsRepository.awaitState(state: ProfileSettingsRepositoryState) {
        val deadline = System.currentTimeMillis() + 10_000
        while (accountRepositoryState.value != state && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(state, accountRepositoryState.value)
    }

    @Test
    fun theCheckedPasswordDeletesTheAccountOnTheCloud() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        val authorization = kodein.instance<IAuthorizationManager>()
        // Signed in first, so the repository's requests are made as this user.
        runBlocking { authorization.authorize(email, password) }
        val repository = kodein.instance<IProfileSettingsRepository>()

        repository.validatePassword(userId, "wrong-password", email)
        repository.awaitState(INVALID_PASSWORD)

        repository.validatePassword(userId, password, email)
        repository.awaitState(VALID_PASSWORD)

        // Deletes with the password just validated; any state other than ACCOUNT_DELETED within
        // the deadline fails the test.
        repository.deleteAccount(userId, password, email)
        repository.awaitState(ACCOUNT_DELETED)

        // The cloud no longer knows the user.
        assertTrue(runBlocking { authorization.authorize(email, password) } !is NetworkRequestResult.Success)
    }
}
