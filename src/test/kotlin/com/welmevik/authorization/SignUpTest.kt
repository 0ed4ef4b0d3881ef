/*
 * Runs both sign-up steps against a local cloud started for the test. The sign-in activity
 * navigates to the first step, and a local helper returns the data binding of whichever fragment
 * the nav host currently shows. An e-mail that is already in use must produce the field error; a
 * new address moves to the second step, where address and country are entered. After the finish
 * click, the test checks the new user on the cloud by validating its credentials and counting the
 * calls to the users path.
 */
package com.welmevik.authorization

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.authorization.databinding.FragmentSignUpFirstBinding
import com.welmevik.authorization.databinding.FragmentSignUpSecondBinding
import com.welmevik.consumer.R
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ValidateCredentialsRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-up in two steps; an e-mail already in use is refused, a new one gets the second
 * step, and finishing creates the (unconfirmed) user on the stand-in, with the latest agreements
 * accepted.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun aNewUserIsCreated() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Idles first so that the last navigation has settled. It then takes the binding of the
        // nav host's primary fragment; T is fixed by each call's type argument, and a wrong type
        // fails with a cast error.
        fun <T : ViewDataBinding> screen(): T {
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        }
        navController.navigate(R.id.action_signInFragment_to_signUpFirstFragment)
        val first = screen<FragmentSignUpFirstBinding>()
        first.emailEditText.editText!!.setText("anna.berg@example.com")
        first.passphraseEditText.editText!!.setText("Floor-Heating-5")
        first.confirmPassphraseEditText.editText!!.setText("Floor-Heating-5")
        // Both agreement boxes are checked, because the first step accepts neither agreement by
        // itself.
        first.checkBox.performClick()
        first.checkBox2.performClick()
        first.nextButton.performClick()
        await { first.emailEditText.error?.toString() == activity.getString(R.string.authorization_email_is_used) }

        // Only the e-mail changes; the passwords and the ticked boxes stay as they were.
        first.emailEditText.editText!!.setText("nils.holm@example.com")
        first.nextButton.performClick()
        await { navController.currentDestination!!.id == R.id.signUpSecondFragment }

        val second = screen<FragmentSignUpSecondBinding>()
        // The country list loads asynchronously; three entries means it has arrived.
        await { second.countrySpinner.adapter?.count == 3 }
        second.fullNameEditText.editText!!.setText("Nils Holm")
        second.addressEditText.editText!!.setText("Byvägen 3")
        second.cityEditText.editText!!.setText("Umeå")
        second.postalCodeEditText.editText!!.setText("90326")
        // Index 1 of the three entries; idling lets the selection reach the form before finish is
        // clicked.
        second.countrySpinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        second.finishButton.performClick()

        await { navController.currentDestination!!.id == R.id.signInFragment }
        // The credentials validate, which proves the user exists; the cast throws if validation
        // fails.
        val created = runBlocking {
            SettingsScreens.kodein.instance<INetworkService>().validateUser(ValidateCredentialsRequest("nils.holm@example.com", "Floor-Heating-5"))
        }
        assertFalse((created as NetworkRequestResult.Success).data.isEmailConfirmed!!)
        // the accepted agreements are the latest ones, which the first step read before any sign-in
        assertEquals(3 to 2, created.data.acceptedAgreement to created.data.acceptedPrivacyPolicy)
        // One request on the users path, so the refused first attempt never reached it.
        assertEquals(1, cloud.requestCount("/v2/users"))
    }
}
