/*
 * Runs password recovery from the sign-in screen against a local cloud started for each test. A
 * helper opens the sign-in activity, follows the forgot-password link, types an e-mail into the
 * recovery fragment and clicks reset. Each test then checks the screen's response together with
 * how many calls reached the recovery-link path.
 */
package com.welmevik.authorization

import android.os.Looper
import android.view.View
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From sign-in, "forgot password" opens the recovery screen, which asks the stand-in to
 * send the recovery link; a malformed e-mail is refused before any call.
 */
@RunWith(RobolectricTestRunner::class)
class RecoveryTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun startCloud() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    /**
     * Returns the fragment so that each test reads its binding after the click. It takes the nav
     * host's first child fragment to be the recovery screen.
     */
    private fun recover(email: String): com.welmevik.authorization.recovery.RecoveryFragment {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.forgotPasswordText)!!.performClick()
        // Lets the navigation from the click finish before the child fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val recovery = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            as com.welmevik.authorization.recovery.RecoveryFragment
        recovery.binding.emailEditText.editText!!.setText(email)
        recovery.binding.btnReset.performClick()
        return recovery
    }

    @Test
    fun knownEmailGetsTheRecoveryLink() {
        val message = recover("anna.berg@example.com").binding.recoveryMsgTextView
        // Polls for up to 10 000 ms. Each 20 ms sleep gives the background call time to finish,
        // and idling the main looper delivers its result to the view.
        val deadline = System.currentTimeMillis() + 10_000
        while (message.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.recovery_check_email), message.text.toString())
        // Exactly one send request: the screen made the call once and did not retry.
        assertEquals(1, cloud.requestCount("/v2/users/recovery-link/send"))
    }

    @Test
    fun malformedEmailIsRefusedBeforeAnyCall() {
        // The address has no "@", so validation should reject it.
        val recovery = recover("anna.berg.example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.validation_email_field),
            recovery.binding.emailEditText.error?.toString()
        )
        // No request on the send path: the address was rejected before any network call.
        assertEquals(0, cloud.requestCount("/v2/users/recovery-link/send"))
    }
}
