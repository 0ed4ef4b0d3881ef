/*
 * Contract for opening warranty, terms, privacy and open-source license pages in a web view.
 */
package webview.utils.navigation

interface IWebViewRouter {

    // Warranty
    fun navigateToWarranty()

    // Terms of Use
    fun navigateToTermsOfService()
    fun navigateToOrganizationTermsOfService()

    // Policies
    fun navigateToPrivacyPolicy()
    fun navigateToOpenSourceLicenses()
}
