/*
 * Robolectric test of the e-mail notification settings. It signs in, opens the notification screen
 * through the account settings graph, then navigates with isEmail set to the systems screen. It
 * finds that screen's data binding through the nav host's primary fragment. Once the switch shows
 * on and the list holds one system, it clicks the switch. It then polls the cloud until e-mail
 * notifications are off, with push notifications still on.
 */
package com.welmevik.appsettings

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.appsettings.SettingsScreens.kodein
import com.welmevik.appsettings.databinding.FragmentNotificationSystemsBinding
import com.welmevik.appsettings.profilesettings.notifications.view.fragment.NotificationSystemsFragment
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

/**
 * The e-mail notification screen reads the user's switch and systems from
 * the stand-in, and switching it off saves that there.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    private fun cloudUser() =
        (runBlocking { kodein.instance<INetworkService>().fetchUserAsync() } as NetworkRequestResult.Success).data

    @Test
    fun theEmailSwitchIsSaved() {
        SettingsScreens.signIn()
        val (activity, _) = SettingsScreens.open(
            R.id.action_appSettingFragment_to_nav_graph_account_settings,
            R.id.action_appSettingsFragment_to_notificationFragment
        )
        Navigation.findNavController(activity, R.id.settings_host_fragment)
            .navigate(R.id.action_notificationFragment_to_displayInboxFragment, bundleOf("isEmail" to true))
        val host = activity.supportFragmentManager.findFragmentById(R.id.settings_host_fragment)!!
        // The navigation is not finished when navigate returns; await idles the looper until the
        // new fragment is the primary one.
        await { host.childFragmentManager.primaryNavigationFragment is NotificationSystemsFragment }
        val binding = DataBindingUtil.getBinding<FragmentNotificationSystemsBinding>(
            host.childFragmentManager.primaryNavigationFragment!!.requireView()
        )!!
        // Both the switch state and the row count come from the cloud asynchronously, so they are
        // polled rather than read once.
        await { binding.detailsToggleButton.isChecked && binding.notificationSystemRecycler.adapter!!.itemCount == 1 }
        assertTrue(cloudUser().emailNotifications)

        // Marks the button pressed before the click, as a touch would.
        binding.detailsToggleButton.isPressed = true
        binding.detailsToggleButton.performClick()

        await { !cloudUser().emailNotifications }
        // Only the e-mail flag may change; the push flag must still be true.
        assertEquals(true, cloudUser().pushNotifications)
    }
}
