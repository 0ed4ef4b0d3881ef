/*
 * Top-level helpers: the main one picks a domain string from an environment index and a pro flag,
 * prefixes it to the given URL unless that URL is a file URL, and starts WebViewActivity with
 * title, url and skin extras; the rest are small array and number utilities.
 */
package webview.utils

import android.app.Activity
import android.content.Intent
import com.welmevik.consumer.R
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.webDomain
import webview.WebViewActivity

fun iterator(array: Array<Any?>): Iterator<Any?> = array.iterator()

/**
 * Navigates to the WebView, prefixing the URL with the domain of the given environment.
 * If the URL is a file then the domain is not prepended.
 */
fun navigateToDomainDependantWebView(
    activity: Activity,
    environmentIndex: Int,
    webViewUrl: String,
    webViewTitle: String,
    isProUser: Boolean = false
) {
    // An environment index matching none of the three EnvironmentType entries throws
    // IllegalStateException in either branch.
    val domain =
        if (isProUser) {
            when (environmentIndex) {
                EnvironmentType.PRODUCTION.index -> activity.getString(R.string.pro_domain_production)
                EnvironmentType.STAGING.index -> activity.getString(R.string.pro_domain_stage)
                EnvironmentType.DEVELOPMENT.index -> activity.getString(R.string.pro_domain_development)
                else -> throw IllegalStateException()
            }
        } else {
            when (environmentIndex) {
                EnvironmentType.PRODUCTION.index -> activity.getString(R.string.domain_production)
                EnvironmentType.STAGING.index -> activity.getString(R.string.domain_stage)
                EnvironmentType.DEVELOPMENT.index -> activity.getString(R.string.domain_development)
                else -> throw IllegalStateException()
            }
        }

    // For file: URLs the prefix is empty, so the URL passes unchanged; otherwise webDomain(domain)
    // is joined directly, with no separator added here.
    val startDestinationUrl = if (webViewUrl.startsWith("file:")) "" else webDomain(domain)
    activity.startActivity(
        Intent(activity , WebViewActivity::class.java)
            .putExtra("title", webViewTitle)
            .putExtra("url", startDestinationUrl + webViewUrl)
            .putExtra("skin", false)
    )
}

fun sum(values: IntArray): Int {
    // An empty array gives 0, and Int addition wraps silently on overflow.
    var total = 0
    for (value in values) {
        total += value
    }
    return total
}

// Rounds half away from zero
fun round(value: Float): Int = (value + if (value < 0.0f) -0.5f else 0.5f).toInt()
