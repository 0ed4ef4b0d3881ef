/*
 * Drives the sign-in screen against a local cloud started for each test. A helper fills in the
 * e-mail and password and clicks sign-in, then returns without waiting. A polling helper keeps
 * running the main looper until the asynchronous result appears. The tests check the started
 * activity, dialog texts, field errors, the resource-owner grant's token and the request count on
 * the validate path. The old-account case drives the sign-in ViewModel taken from the DI container
 * directly, without any activity, and observes its migration event.
 */
package com.welmevik.authorization

import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import cloud.CloudStandIn
import com.google.android.material.textfield.TextInputLayout
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.authorization.signin.viewmodel.SignInViewModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.api.IResourceOwnerGrant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in against the stand-in (validation, then the OAuth password grant).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private lateinit var cloud: CloudStandIn
    /**
     * A getter, so each use reads the container of the application Robolectric set up for the
     * running test.
     */
    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    @Before
    fun startCloud() {
        // The device has its id and is online.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stopCloud() = SettingsScreens.stopCloud(cloud)

    private fun signIn(email: String, password: String): AuthorizationActivity {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val username = activity.findViewById<TextInputLayout>(R.id.usernameEditText)!!
        val pass = activity.findViewById<TextInputLayout>(R.id.passwordEditText)!!
        username.editText!!.setText(email)
        pass.editText!!.setText(password)
        activity.findViewById<Button>(R.id.loginButton)!!.performClick()
        return activity
    }

    /**
     * Polls for at most 10 000 ms, sleeping 20 ms and idling the main looper on each turn. On
     * timeout it returns silently, so the assertion that follows it is what fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Null while no dialog has been shown or the latest one has no message view.
     */
    private fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun rightPasswordKeepsTheTokenAndOpensMainActivity() {
        val activity = signIn("anna.berg@example.com", "Heat-Pump-2024")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // The start may be recorded on the application or on the activity, so both shadows are
        // checked. The lambda assigns started so that the Intent it found is still available after
        // the loop.
        waitFor { started = app.nextStartedActivity ?: shadowOf(activity).nextStartedActivity; started != null }

        assertEquals("com.welmevik.consumer.representation.main.MainActivity", started!!.component!!.className)
        val grant = kodein.instance<IResourceOwnerGrant>()
        // After a correct sign-in, the grant must be the resource-owner kind and must hold a
        // non-empty access token.
        assertTrue(grant.isResourceOwnerGrant)
        assertTrue(grant.getAccessToken().isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsTheError() {
        signIn("anna.berg@example.com", "wrong-password")
        waitFor { dialogMessage() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_error), dialogMessage())
        // A refused password leaves the access token empty.
        assertTrue(kodein.instance<IResourceOwnerGrant>().getAccessToken().isEmpty())
    }

    @Test
    fun emptyPasswordShowsItsFieldErrorWithoutACall() {
        val activity = signIn("anna.berg@example.com", "")
        shadowOf(Looper.getMainLooper()).idle()
        val pass = activity.findViewById<TextInputLayout>(R.id.passwordEditText)!!
        // Only the empty password field carries an error and the e-mail field has none; the zero
        // count below shows validation stopped before the validate call.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.validation_empty_field), pass.error?.toString())
        assertNull(activity.findViewById<TextInputLayout>(R.id.usernameEditText)!!.error)
        assertEquals(0, cloud.requestCount("/v2/users/validate"))
    }

    @Test
    fun unknownEmailSaysSo() {
        val activity = signIn("nobody@example.com", "Whatever-1")
        waitFor { dialogMessage() != null }
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.authorization_incorrect_email),
            dialogMessage()
        )
        // the loader is gone: the user can sign in again
        waitFor { activity.findViewById<Button>(R.id.loginButton)!!.isEnabled }
        // Asserted again because waitFor does not fail when it times out.
        assertTrue(activity.findViewById<Button>(R.id.loginButton)!!.isEnabled)
    }

    @Test
    fun oldAccountGoesToMigrationWithItsOldId() {
        // The tagged ViewModel is driven directly, so the test depends only on its LiveData and on
        // onLoginClick.
        val viewModel = kodein.instance<SignInViewModel>(tag = "SignInViewModel")
        var oldId: Long? = null
        // observeForever needs no lifecycle owner; getContentIfNotHandled hands the id over once
        // and yields null on later reads.
        viewModel.oldUserMigrationObservable.observeForever(Observer<Event<Long>> { oldId = it.getContentIfNotHandled() })
        viewModel.getName().value = "karin.ek@example.com"
        viewModel.getPassword().value = "Old-Boiler-9"
        viewModel.onLoginClick()
        waitFor { oldId != null }
        // The id the cloud's data holds for that old account.
        assertEquals(100482L, oldId)
    }
}
