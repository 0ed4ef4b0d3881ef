package com.welmevik.authorization

import android.os.Looper
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.authorization.databinding.FragmentMigrationBinding
import com.welmevik.consumer.R
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.systemprofile.SystemProfileScreens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The migration screen asks for both agreements (the latest versions), migrates the old
 * account on the stand-in and goes on to the e-mail verification of the new account, which then knows
 * the old password; once verified, its first sign-in reaches the main screen, which takes the new
 * account's profile.
 */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SystemProfileScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun theOldAccountIsMigrated() {
        // the old account's e-mail and password on the sign-in screen lead to the migration
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        activity.findViewById<TextInputLayout>(R.id.usernameEditText)!!.editText!!.setText("karin.ek@example.com")
        activity.findViewById<TextInputLayout>(R.id.passwordEditText)!!.editText!!.setText("Old-Boiler-9")
        activity.findViewById<Button>(R.id.loginButton)!!.performClick()
        await { navController.currentDestination!!.id == R.id.migrationFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val binding = DataBindingUtil.getBinding<FragmentMigrationBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!

        binding.migrateButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.termsWarningTextView.isShown)
        assertEquals(0, cloud.requestCount("/v2/old-users/migrate"))

        binding.checkBox.performClick()
        binding.checkBox2.performClick()
        binding.migrateButton.performClick()

        await { navController.currentDestination!!.id == R.id.verifyEmailFragment }
        val validated = runBlocking {
            SettingsScreens.kodein.instance<INetworkService>().validateUser(ValidateCredentialsRequest("karin.ek@example.com", "Old-Boiler-9"))
        }
        assertTrue(validated is NetworkRequestResult.Success)
        // the accepted agreements are the latest ones, which the screen read before any sign-in
        val accepted = (validated as NetworkRequestResult.Success).data
        assertEquals(3 to 2, accepted.acceptedAgreement to accepted.acceptedPrivacyPolicy)

        // once the e-mail's link is opened, the first sign-in opens the main screen, which reads the
        // new account's profile and stores it back with the app's language
        val userId = accepted.userId!!
        runBlocking { SettingsScreens.kodein.instance<INetworkService>().verifyEmail(cloud.confirmationTokenOf(userId)) }
        SystemProfileScreens.signIn("karin.ek@example.com", "Old-Boiler-9")
        SystemProfileScreens.waitFor { cloud.requestCount("/v2/users/$userId/profile") >= 2 }
        assertTrue(cloud.requestCount("/v2/users/$userId/profile") >= 2)
    }
}
