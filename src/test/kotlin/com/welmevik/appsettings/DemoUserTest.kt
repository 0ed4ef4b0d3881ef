package com.welmevik.appsettings

import android.os.Looper
import android.widget.TextView
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens.kodein
import com.welmevik.appsettings.profilesettings.deleteaccount.DeleteAccountFragment
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A demo user is refused the account change with the demo message, and nothing reaches the cloud. */
@RunWith(RobolectricTestRunner::class)
class DemoUserTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun theDemoUserIsRefused() {
        SettingsScreens.signIn()
        kodein.instance<IUserManager>().updateDemoAccount(true)
        val (activity, fragment) = SettingsScreens.open(
            R.id.action_appSettingFragment_to_nav_graph_account_settings,
            R.id.action_appSettingsFragment_to_deleteAccount
        )
        val binding = (fragment as DeleteAccountFragment).binding
        binding.newEmailEditText.editText!!.setText("Heat-Pump-2024")
        // Counted before the click, so any validate request the tap caused would show as a higher
        // count afterwards.
        val before = cloud.requestCount("/v2/users/validate")

        binding.buttonDeleteAccount.performClick()

        // Runs the queued main-thread work so the dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals(activity.getString(R.string.message_feature_block), message)
        // An equal count means the refusal happened in the app, before any password check reached
        // the cloud.
        assertEquals(before, cloud.requestCount("/v2/users/validate"))
    }
}
