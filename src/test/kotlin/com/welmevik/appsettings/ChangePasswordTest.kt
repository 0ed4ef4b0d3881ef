package com.welmevik.appsettings

import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.appsettings.profilesettings.repository.IProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState.ERROR
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState.PASSWORD_UPDATED
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.model.request.UpdatePasswordRequest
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
 * The cloud checks the old password; with the right one the password changes there and
 * signing in with the new one works.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    private val userId = "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61"
    private val email = "anna.berg@example.com"
    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = CloudStandIn()
        System.setProperty("welmevik.cloud.url", cloud.start())
    }

    @After
    fun stopCloud() {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    /**
     * Polls accountRepositoryState for up to 10 000 ms in 20 ms steps, idling the main looper each
     * round so posted LiveData values are delivered; on timeout the final assertEquals reports the
     * state actually reached.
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
    fun theNewPasswordSignsIn() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).direct
        val authorization = kodein.instance<IAuthorizationManager>()
        // Signs in first so that the repository's requests are made as this user.
        runBlocking { authorization.authorize(email, "Heat-Pump-2024") }
        val repository = kodein.instance<IProfileSettingsRepository>()

        repository.updatePassword(userId, UpdatePasswordRequest("not-my-password", "Warm-Floor-2025"))
        // Order matters: the refused attempt must leave the old password valid for the second
        // call, which uses it again.
        repository.awaitState(ERROR)

        repository.updatePassword(userId, UpdatePasswordRequest("Heat-Pump-2024", "Warm-Floor-2025"))
        repository.awaitState(PASSWORD_UPDATED)

        assertTrue(runBlocking { authorization.authorize(email, "Warm-Floor-2025") } is NetworkRequestResult.Success)
    }
}
