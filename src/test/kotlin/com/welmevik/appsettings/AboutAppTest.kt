package com.welmevik.appsettings

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.welmevik.authorization.AuthorizationActivity
import com.welmevik.consumer.R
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
 * Job 7: the about screen's terms row opens WebViewActivity with the terms page named in the
 * app's resources, which the cloud (here the stand-in that the setting names) serves.
 */
@RunWith(RobolectricTestRunner::class)
class AboutAppTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() { cloud = SettingsScreens.startCloud() }

    @After
    fun stop() = SettingsScreens.stopCloud(cloud)

    @Test
    fun termsOpenInTheWebView() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        activity.window.decorView.findViewsWithTextList(activity.getString(R.string.about)).single().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.aboutRecyclerList)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val terms = activity.getString(R.string.terms_of_service_account)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewsWithTextList(terms).isNotEmpty() }
        row.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val page = activity.getString(R.string.terms_of_service_url, 1, Locale.getDefault().language)
        val url = intent.getStringExtra("url")!!
        assertEquals(System.getProperty("welmevik.cloud.url")!!.removeSuffix("/") + page, url)
        val served = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
        assertTrue(served.inputStream.bufferedReader().readText().contains(intent.getStringExtra("title")!!))
    }

    private fun android.view.View.findViewsWithTextList(text: String): ArrayList<android.view.View> =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
}
