/*
 * Checks that four router calls each start WebViewActivity with the expected "url" extra. It also
 * checks that the three cloud URLs answer 200 with a body containing the intent's "title", that an
 * unknown path answers 404, and that the licences asset exists. It then starts WebViewActivity
 * from the warranty intent and drives its WebViewClient by hand, reading the loader, error page
 * and toolbar title from the activity's view model. The CloudStandIn is started before each test
 * and stopped after it, and sign-in runs only once it exists.
 */
package com.welmevik.productregistration

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import cloud.CloudStandIn
import com.welmevik.consumer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview.WebViewActivity
import webview.utils.navigation.IWebViewRouter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Terms, privacy, warranty conditions and licences open in WebViewActivity with
 * the paths of the app's resources on the cloud's domain (the setting's; the licences page is
 * packaged), and the page's loader and error page follow the loading.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = RegistrationScreens.startCloud()
        RegistrationScreens.signIn()
    }

    @After
    fun stop() = RegistrationScreens.stopCloud(cloud)

    @Test
    fun pagesOpenInTheWebViewWithLoaderAndErrorPage() {
        val activity = RegistrationScreens.open().get()
        val router = activity.kodein.direct.instance<IWebViewRouter>()
        // The property must be set, or the !! fails here; a trailing slash is dropped so that
        // appending a path such as "/terms/7/en" gives a single slash.
        val domain = System.getProperty("welmevik.cloud.url")!!.removeSuffix("/")
        val language = Locale.getDefault().language
        // Each pair is a router method taken as a () -> Unit and the exact URL it must put in the
        // intent; the terms and privacy paths are formatted with 1 and the default locale's
        // language code.
        val pages = listOf<Pair<() -> Unit, String>>(
            router::navigateToTermsOfService to domain + activity.getString(R.string.terms_of_service_url, 1, language),
            router::navigateToPrivacyPolicy to domain + activity.getString(R.string.privacy_policy_url, 1, language),
            router::navigateToWarranty to domain + activity.getString(R.string.product_registration_warranty_conditions_url),
            router::navigateToOpenSourceLicenses to "file:///android_asset/open_source_licenses.html"
        )
        // nextStartedActivity takes the oldest started intent off the shadow's queue, so each call
        // is read back before the next one is made; a call that starts nothing yields null and
        // fails at intent.component.
        val intents = pages.map { (open, url) ->
            open()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
            intent
        }
        // the pages are served by the stand-in that the setting names; the licences page is packaged
        intents.take(3).forEach {
            // Only the first three, the cloud URLs, are fetched over HTTP; the licences page has a
            // file: URL and is checked through the assets instead.
            val page = URL(it.getStringExtra("url")!!).openConnection() as HttpURLConnection
            assertEquals(200, page.responseCode)
            assertTrue(page.inputStream.bufferedReader().readText().contains(it.getStringExtra("title")!!))
        }
        // A path that is not served answers 404, so the 200s above come from the known paths and
        // not from every request.
        assertEquals(404, (URL("$domain/terms/7/en").openConnection() as HttpURLConnection).responseCode)
        // open throws if the asset is absent, which fails the test.
        activity.assets.open("open_source_licenses.html").close()

        val warranty: Intent = intents[2]
        // setup() takes the activity through create, start and resume with the warranty intent,
        // the third entry in the list.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, warranty).setup().get()
        val webView = page.findViewById<View>(android.R.id.content)!!.let { findWebView(it) }
        assertEquals(warranty.getStringExtra("url"), shadowOf(webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.warranty), page.mViewModel.mToolbarTitle.value)

        // The client's callbacks are called directly with the warranty URL, so the view model sees
        // a start, an HTTP error and a finish, in that order.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, warranty.getStringExtra("url"), null)
        assertEquals(true, page.mViewModel.mLoaderVisibility.value)
        // Request and response are null; only the effect of the call on the view model is checked.
        client.onReceivedHttpError(webView, null, null)
        client.onPageFinished(webView, warranty.getStringExtra("url"))
        // Runs work posted to the main looper before the loader and error page are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, page.mViewModel.mLoaderVisibility.value)
        assertEquals(true, page.mViewModel.mShowErrorPage.value)

        // refresh loads the page again; this time it comes without an error
        page.mViewModel.onRefreshPressed()
        client.onPageStarted(webView, warranty.getStringExtra("url"), null)
        client.onPageFinished(webView, warranty.getStringExtra("url"))
        assertEquals(false, page.mViewModel.mShowErrorPage.value)
    }

    /**
     * Searches depth-first. A leaf that is neither WebView nor ViewGroup throws on the cast, and
     * runCatching turns that into null; first() throws if no WebView is found. The root is not
     * wrapped, so it must be a WebView or a ViewGroup.
     */
    private fun findWebView(view: View): WebView =
        view as? WebView ?: (0 until (view as android.view.ViewGroup).childCount)
            .mapNotNull { runCatching { findWebView(view.getChildAt(it)) }.getOrNull() }.first()
}
