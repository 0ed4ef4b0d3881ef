package com.welmevik.appsettings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import cloud.CloudStandIn
import com.welmevik.appsettings.view.AppSettingsActivity
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.consumer.R
import com.welmevik.systemprofile.SystemProfileScreens
import com.welmevik.systemprofile.SystemProfileScreens.click
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.WebViewActivity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * The about screen's terms row opens WebViewActivity with the terms page named in the
 * app's resources, which the cloud (here the stand-in that the setting names) serves; signed in,
 * in the language the cloud keeps for the user, the terms and the privacy policy load too.
 */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = SystemProfileScreens.startCloud() }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    /** Taps the about list's row of that title; returns the web view's intent, whose page the cloud served. */
    private fun openPage(activity: Activity, title: Int): Intent {
        click(activity.findViewById(R.id.aboutRecyclerList)!!, activity.getString(title))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val served = URL(intent.getStringExtra("url")!!).openConnection() as HttpURLConnection
        assertEquals(intent.getStringExtra("url"), 200, served.responseCode)
        assertTrue(served.inputStream.bufferedReader().readText().contains(intent.getStringExtra("title")!!))
        return intent
    }

    @Test
    fun termsOpenInTheWebView() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        activity.window.decorView.findViewsWithTextList(activity.getString(R.string.about)).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val intent = openPage(activity, R.string.terms_of_service_account)
        val page = activity.getString(R.string.terms_of_service_url, 1, Locale.getDefault().language)
        assertEquals(System.getProperty("welmevik.cloud.url")!!.removeSuffix("/") + page, intent.getStringExtra("url"))
    }

    @Test
    fun signedInTheTermsAndPrivacyLoad() {
        val main = SystemProfileScreens.signIn("anna.berg@example.com", "Heat-Pump-2024")
        SystemProfileScreens.openMenu(main, R.string.settings)
        val settings = Robolectric.buildActivity(AppSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        click(settings.findViewById(R.id.settingsRecyclerView)!!, settings.getString(R.string.app_settings_about_welmevik))

        openPage(settings, R.string.terms_of_service_account)
        openPage(settings, R.string.privacy_policy_account)
    }

    private fun android.view.View.findViewsWithTextList(text: String): ArrayList<android.view.View> =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
}
