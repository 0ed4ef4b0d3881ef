/*
 * Builds the rows of an about-app settings list from the user's app tier, localized strings and
 * app version info. Clickable rows are ActionSettingProps whose lambdas call the web view router,
 * and the list always ends with a SimpleSettingProps row showing the version. The result is an
 * ArrayList<Any>, so a consumer must check each element's type to render it.
 */
package com.welmevik.appsettings.aboutapp.utils

import android.content.Context
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.props.SimpleSettingProps
import com.welmevik.consumer.R
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import webview.utils.navigation.IWebViewRouter

class AboutAppListManager(
    private val context: Context,
    private val userManager: IUserManager,
    private val router: IWebViewRouter,
    private val appVersionService: IAppVersionService

) : IAboutAppListManager {

    override fun getAboutSettingsList(): ArrayList<Any> {

        // App info is read once, before the branch, and feeds the version row in both lists; for
        // example versionName 2.1.0 and versionCode 57 give the localized label followed by "
        // 2.1.0 (57)".
        val appInfo = appVersionService.getAppInfo()
        // Pro users get five rows with the organization terms third; everyone else gets the same
        // rows without it, four in all.
        return if (userManager.isProApp()) {
            arrayListOf(
                ActionSettingProps(getStringFromSelectedLocale(R.string.terms_of_service_account, context)) {
                    // Navigation runs only when the row's action is invoked, not while the list is
                    // built.
                    router.navigateToTermsOfService()
                },
                ActionSettingProps(getStringFromSelectedLocale(R.string.privacy_policy_account, context)) {
                    router.navigateToPrivacyPolicy()
                },
                ActionSettingProps(getStringFromSelectedLocale(R.string.terms_of_service_organization, context)) {
                    // Only the pro list contains this row.
                    router.navigateToOrganizationTermsOfService()
                },
                ActionSettingProps(getStringFromSelectedLocale(R.string.app_settings_open_source_licenses, context)) {
                    router.navigateToOpenSourceLicenses()
                },
                SimpleSettingProps(
                    title = "${
                        getStringFromSelectedLocale(
                            R.string.app_settings_about_version_number,
                            context
                        )
                    } ${appInfo.versionName} (${appInfo.versionCode})"
                )
            )
        } else {
            // Keeps the pro list's order, so the shared rows stay in the same relative positions.
            arrayListOf(
                ActionSettingProps(getStringFromSelectedLocale(R.string.terms_of_service_account, context)) {
                    router.navigateToTermsOfService()
                },
                ActionSettingProps(getStringFromSelectedLocale(R.string.privacy_policy_account, context)) {
                    router.navigateToPrivacyPolicy()
                },
                ActionSettingProps(getStringFromSelectedLocale(R.string.app_settings_open_source_licenses, context)) {
                    router.navigateToOpenSourceLicenses()
                },
                SimpleSettingProps(
                    title = "${
                        getStringFromSelectedLocale(
                            R.string.app_settings_about_version_number,
                            context
                        )
                    } ${appInfo.versionName} (${appInfo.versionCode})"
                )
            )

        }
    }

}
