package com.welmevik.productregistration

import android.os.Looper
import androidx.fragment.app.Fragment
import cloud.CloudStandIn
import com.welmevik.appsettings.SettingsScreens
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.api.IAuthorizationManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the product registration tests share: the stand-in, signing in, the activity and waiting. */
object RegistrationScreens {
    const val USER_ID = "7f3c1e2a-0001-4c4e-9a55-2b1d3f4a5b61"

    val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).direct

    /** Starts the stand-in; the device is online. */
    fun startCloud(): CloudStandIn {
        return SettingsScreens.startCloud()
    }

    fun stopCloud(cloud: CloudStandIn) {
        cloud.stop()
        System.clearProperty("welmevik.cloud.url")
    }

    /** Signs in as the sign-in screen does: the token is kept and the user id stored. */
    fun signIn() {
        runBlocking { kodein.instance<IAuthorizationManager>().authorize("anna.berg@example.com", "Heat-Pump-2024") }
        kodein.instance<IUserManager>().updateUserId(USER_ID)
        kodein.instance<IUserManager>().updateUserName("Anna Berg")
    }

    /** Opens ProductRegistrationActivity as the menu's route does. */
    fun open(): ActivityController<ProductRegistrationActivity> =
        Robolectric.buildActivity(ProductRegistrationActivity::class.java).setup()

    /** The fragment the activity's nav host shows. */
    fun shown(activity: ProductRegistrationActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_fragment_nav_host)!!
            .childFragmentManager.primaryNavigationFragment!!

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
