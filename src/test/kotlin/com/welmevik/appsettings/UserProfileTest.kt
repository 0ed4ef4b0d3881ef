/*
 * Runs the user-profile screen against a local cloud that each test starts before it runs and
 * stops after it ends. The test signs in, opens the profile through two navigation actions and
 * takes the profile and country ViewModels from the activity's store. It then drives the form
 * through its data binding and clicks save. To check each step, it waits on ViewModel state and
 * then reads the user back from the cloud through the app's network service. The cloud's per-path
 * request counts show which clicks reached the network and which were refused first.
 */
package com.welmevik.appsettings

import address.selectcountry.viewmodel.SelectCountryViewModel
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens.USER_ID
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.appsettings.SettingsScreens.kodein
import com.welmevik.appsettings.databinding.DialogFragmentPasswordBinding
import com.welmevik.appsettings.databinding.FragmentUserProfileBinding
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
import com.welmevik.appsettings.profilesettings.userprofile.PasswordDialogFragment
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.consumer.R
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile shows the cloud's user; a mandatory field left empty is
 * refused without a call; the edited name and address (country from the cloud's list) are saved there;
 * the stored country shows in its list; a new e-mail is sent with the password its dialog asks for.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    /**
     * Set in start and stopped in stop; JUnit builds a new instance for each test method, so each
     * test gets its own cloud.
     */
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    /**
     * Reads the user as the cloud holds it now. The cast throws if the call did not succeed, which
     * fails the test instead of comparing against missing data.
     */
    private fun cloudUser() =
        (runBlocking { kodein.instance<INetworkService>().fetchUserAsync() } as NetworkRequestResult.Success).data

    @Test
    fun theProfileIsSavedOnTheCloud() {
        SettingsScreens.signIn()
        // The first action opens the account-settings graph and the second opens the profile
        // inside it; both must be valid from the current destinations, in this order.
        val (activity, fragment) = SettingsScreens.open(
            R.id.action_appSettingFragment_to_nav_graph_account_settings,
            R.id.action_appSettingsFragment_to_userProfileFragment
        )
        val factory = kodein.instance<ViewModelProvider.Factory>()
        // Both ViewModels come from the activity's ViewModelStore with the app's factory, so the
        // test reads the activity-scoped instances rather than creating private ones.
        val profile = ViewModelProvider(activity, factory).get(ProfileSettingsViewModel::class.java)
        val countries = ViewModelProvider(activity, factory).get(SelectCountryViewModel::class.java)
        val binding = DataBindingUtil.getBinding<FragmentUserProfileBinding>(fragment.requireView())!!
        // The name comes from the cloud's user and the list holds the cloud's two countries; the
        // spinner is checked only once both have loaded.
        await { profile.fullName.value == "Anna Berg" && countries.countries.value?.size == 2 }
        // Three entries against two countries: the spinner holds one entry more than the cloud's
        // list.
        assertEquals(3, binding.countrySpinner.adapter.count)
        await { binding.countrySpinner.selectedItem == "Sweden" }

        val profilePath = "/v2/users/$USER_ID/profile"
        // The count taken before the click lets the second assertion below prove that the refused
        // save made no profile call.
        val calls = cloud.requestCount(profilePath)
        binding.fullNameEditText.editText!!.setText("")
        binding.buttonUpdateProfile.performClick()
        assertTrue(profile.fullNameErrorLabel.value!!.isNotEmpty())
        assertEquals(calls, cloud.requestCount(profilePath))

        binding.fullNameEditText.editText!!.setText("Anna Lind")
        binding.addressLineOneEditText.editText!!.setText("Storgatan 1")
        binding.cityEditText.editText!!.setText("Lund")
        binding.postalCodeEditText.editText!!.setText("22100")
        // Index 2 of the three entries is the one the cloud later reports as Germany; idling lets
        // the selection reach the form before the save click.
        binding.countrySpinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        binding.buttonUpdateProfile.performClick()

        // Waits for the repository to report the update before the cloud is read, so the reads
        // below see the saved values.
        await { profile.repository.accountRepositoryState.value == USER_PROFILE_UPDATED }
        val user = cloudUser()
        assertEquals("Anna Lind", user.fullName)
        assertEquals("Lund", user.address!!.city)
        assertEquals("Germany", user.address!!.country!!.name)

        // a new e-mail asks for the password in its dialog, then goes to the cloud with it
        binding.emailTextView.editText!!.setText("anna.lind@example.com")
        binding.buttonUpdateProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the e-mail change opened no password dialog or opened more than one.
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().single()
        DataBindingUtil.getBinding<DialogFragmentPasswordBinding>(dialog.requireView())!!.apply {
            dialogPasswordEditText.setText("Heat-Pump-2024")
            dialogConfirmButton.performClick()
        }
        // The save is clicked again after the password is confirmed, and the e-mail is checked on
        // the cloud rather than in the form.
        binding.buttonUpdateProfile.performClick()
        await { cloudUser().email == "anna.lind@example.com" }
    }
}
