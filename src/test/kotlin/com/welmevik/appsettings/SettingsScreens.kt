package com.welmevik.appsettings

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import cloud.CloudStandIn
import com.welmevik.appsettings.view.AppSettingsActivity
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.UserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.api.IAuthorizationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.kodein.di.DKodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Test helper: the stand-in's seeded user signed in, and the settings screens opened by their graph's actions. */
object SettingsScreens {
    const val USER_ID = "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61"

    val kodein: DKodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    /** Starts the stand-in (seeded from its data file, or from another); the device is online. */
    fun startCloud(cloud: CloudStandIn = CloudStandIn()): CloudStandIn {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // the agreement events live in UserAgreementsService's companion for the whole JVM: one that
        // an earlier test's screens left unread would reach this test's main screen
        UserAgreementsService.agreementChangeDetector.value = Event(false)
        UserAgreementsService.latestAgreementChangeDetector.value = Event(false)
        return cloud.also { System.setProperty("welmevik.cloud.url", it.start()) }
    }

    fun stopCloud(cloud: CloudStandIn) {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    /** Signs in as the sign-in screen does: the token is kept and the user id stored. */
    fun signIn() {
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        kodein.instance<IUserManager>().updateUserId(USER_ID)
        // as the main screen keeps the cloud's languages; none listed: the appearance offers all
        kodein.instance<IUserManager>().setAvailableLanguages("[]")
    }

    /** Opens AppSettingsActivity and follows the actions; returns the fragment shown last. */
    fun open(vararg actions: Int): Pair<AppSettingsActivity, Fragment> {
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.settings_host_fragment)
        actions.forEach {
            navController.navigate(it)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.settings_host_fragment)!!
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }
}
