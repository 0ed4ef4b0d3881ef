/*
 * Implements the router by building a relative link and a title from string resources, then
 * launching the web view. The warranty, terms and privacy methods read the environment index from
 * network settings and hand off to navigateToDomainDependantWebView, and the terms and privacy
 * methods also pass the user manager's pro flag. The license page starts WebViewActivity directly
 * with its resource URL and adds no domain prefix.
 */
package webview.utils.navigation

import android.content.Intent
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.permissions.BaseActivity
import com.welmevik.network.INetworkSettingsProvider
import java.util.Locale
import webview.WebViewActivity
import webview.utils.navigateToDomainDependantWebView

class WebViewRouter(private val activity: BaseActivity,
                    private val networkSettings: INetworkSettingsProvider,
                    private val userManager:IUserManager) : IWebViewRouter {

    override fun navigateToWarranty() {
        // Read on each call, so a changed environment setting applies to the next navigation.
        val environmentIndex = networkSettings.getEnvironmentIndex()
        val relativeLink = activity.getString(R.string.product_registration_warranty_conditions_url)
        val title = activity.getString(R.string.warranty)
        // The pro flag is omitted, so the default false always selects the non-pro domain.
        navigateToDomainDependantWebView(activity, environmentIndex, relativeLink, title)
    }

    override fun navigateToTermsOfService() {
        val environmentIndex = networkSettings.getEnvironmentIndex()
        // The format arguments are a number (1 here, 3 for the organization terms) and the device
        // locale's language code, for example en.
        val relativeLink = activity.getString(R.string.terms_of_service_url, 1, Locale.getDefault().language)
        val title = activity.getString(R.string.terms_of_service)
        navigateToDomainDependantWebView(activity, environmentIndex, relativeLink, title, userManager.isProApp())
    }

    override fun navigateToOrganizationTermsOfService() {
        val environmentIndex = networkSettings.getEnvironmentIndex()
        val relativeLink = activity.getString(R.string.terms_of_service_url, 3, Locale.getDefault().language)
        val title = activity.getString(R.string.terms_of_service_organization)
        navigateToDomainDependantWebView(activity, environmentIndex, relativeLink, title, userManager.isProApp())
    }

    override fun navigateToPrivacyPolicy() {
        val environmentIndex = networkSettings.getEnvironmentIndex()
        // Takes the same format arguments as the consumer terms: 1 and the language code.
        val relativeLink = activity.getString(R.string.privacy_policy_url, 1, Locale.getDefault().language)
        val title = activity.getString(R.string.privacy_policy)
        navigateToDomainDependantWebView(activity, environmentIndex, relativeLink, title, userManager.isProApp())
    }

    override fun navigateToOpenSourceLicenses() {
        // Used as the full URL with no environment domain, so every environment opens the same
        // address.
        val url = activity.getString(R.string.open_source_libraries_url)
        val title = activity.getString(R.string.app_settings_open_source_licenses)
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("title", title)
                .putExtra("url", url)
                .putExtra("skin", false)
        )
    }
}
