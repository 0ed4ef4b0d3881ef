/*
 * Runs the verify-email screen against a local cloud started for the test. A local helper
 * navigates to the screen with the user's name, password, id and a token as arguments, and returns
 * its binding. The token decides how the screen behaves: a blank one leaves the address
 * unconfirmed, and the cloud's token for the user confirms it. Each step is checked through the
 * latest dialog's message or the current navigation destination.
 */
package com.welmevik.authorization

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.authorization.databinding.FragmentVerifyEmailBinding
import com.welmevik.consumer.R
import cloud.CloudStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The verify-email screen refuses to continue while the address is unconfirmed, resends
 * the link, verifies the address with the link's token on the stand-in, and then continues.
 */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailTest {

    /**
     * Passed to the screen as its userId argument and used to ask the cloud for this user's
     * confirmation token.
     */
    private val userId = "7f3c1e2a-0002-4c4e-9a55-2b1d3f4a5b62"
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    private fun dialogText() =
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun theLinkVerifiesTheAddress() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Each call navigates again with its own token and returns the binding of the newly shown
        // screen.
        fun open(token: String): FragmentVerifyEmailBinding {
            navController.navigate(
                R.id.verifyEmailFragment,
                bundleOf("username" to "olle.lund@example.com", "password" to "Radiator-77", "userId" to userId, "token" to token)
            )
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        }

        // A token of a single space confirms nothing, so continue is refused with the
        // not-confirmed dialog.
        val screen = open(" ")
        screen.continueButton.performClick()
        await { ShadowDialog.getLatestDialog() != null }
        assertEquals(activity.getString(R.string.verify_email_not_confirmed), dialogText())

        screen.resendButton.performClick()
        await { dialogText() == activity.getString(R.string.verify_email_link_sent) }
        // One request on the confirmation-link path per resend click.
        assertEquals(1, cloud.requestCount("/v2/users/confirmation-link/send"))

        // Reopening the screen with the cloud's real token makes it verify the address on arrival,
        // before any click.
        val linked = open(cloud.confirmationTokenOf(userId))
        await { dialogText() == activity.getString(R.string.verify_email_verified) }

        linked.continueButton.performClick()
        // After verification, continue returns to sign-in.
        await { navController.currentDestination!!.id == R.id.signInFragment }
    }
}
