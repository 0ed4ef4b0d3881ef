package com.welmevik.appsettings

import cloud.CloudStandIn
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.welmevik.appsettings.SettingsScreens.await
import com.welmevik.appsettings.SettingsScreens.kodein
import com.welmevik.appsettings.appearance.view.AppearanceFragment
import com.welmevik.consumer.R
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

/** The unit system and the language picked on the appearance screen are kept and sent to the cloud. */
@RunWith(RobolectricTestRunner::class)
class AppearanceTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = SettingsScreens.startCloud()
    }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    /**
     * Reads the profile straight from the cloud; the cast fails the test if the fetch is not a
     * Success.
     */
    private fun cloudProfile() =
        (runBlocking { kodein.instance<INetworkService>().fetchUserAsync() } as NetworkRequestResult.Success).data

    @Test
    fun unitAndLanguageAreKept() {
        SettingsScreens.signIn()
        // MainActivity keeps the cloud's languages before the settings open
        val languages = runBlocking { kodein.instance<INetworkService>().fetchAvailableLanguages() }
        kodein.instance<IUserManager>().setAvailableLanguages(Gson().toJson((languages as NetworkRequestResult.Success).data))
        val (activity, fragment) = SettingsScreens.open(R.id.action_notificationFragment_to_appearanceFragment)
        val appearance = fragment as AppearanceFragment
        // Waits until the user service holds a profile, so that the updates below act on a loaded
        // profile.
        await { kodein.instance<IUserService>().getUserProfile().value != null }

        appearance.updateSystemUnit(activity.getString(R.string.system_unit_imperial))
        assertEquals("Imperial", kodein.instance<IUserManager>().getCurrentSystemUnit())
        // The local value is asserted directly above, but the cloud copy is polled because the
        // upload completes off the main thread.
        await { cloudProfile().unitSystem == "Imperial" }

        appearance.updateLocale("sv")
        assertEquals("sv", kodein.instance<ILocaleManager>().getCurrentLocale(activity))
        await { cloudProfile().preferredLanguage == "sv" }
    }

    @Test
    fun aUserWithoutSystemsGetsTheLanguageAndUnitRows() {
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("nils.ek@example.com", "No-System-42") }
        // Stores the id by hand, as signIn does for the seeded user, because this test authorizes
        // a different account.
        kodein.instance<IUserManager>().updateUserId("7f3c1e2a-0006-4c4e-9a55-2b1d3f4a5b66")
        kodein.instance<IUserManager>().setAvailableLanguages("[]")
        val (_, fragment) = SettingsScreens.open(R.id.action_notificationFragment_to_appearanceFragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.appearanceRecyclerView)!!
        // Polled because the list fills asynchronously; two rows are expected, the language and
        // unit rows named by the test.
        await { list.adapter!!.itemCount == 2 }
    }
}
