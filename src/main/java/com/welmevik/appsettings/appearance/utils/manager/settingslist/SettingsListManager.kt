/*
 * Builds the rows of the settings screen as click actions that go through the injected router.
 * Both list variants start from a fresh getCommonList result, then append one about row whose
 * label differs but which opens the same about screen.
 */
package com.welmevik.appsettings.appearance.utils.manager.settingslist

import android.content.Context
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.getStringFromSelectedLocale

class SettingsListManager(
        private val context: Context,
        private val router: ISettingsRouter
) : ISettingsListManager {

    /**
     * Each call returns a new mutable list, so the appends below never stack; appearance comes
     * before account.
     */
    fun getCommonList(): ArrayList<Any> = arrayListOf(
        ActionSettingProps(getStringFromSelectedLocale(R.string.app_settings_appearance, context)) { router.navigateToAppearance() },
        ActionSettingProps(getStringFromSelectedLocale(R.string.app_settings_account, context)) { router.navigateToAccountSettings() }
    )

    override fun getSettingsList() : ArrayList<Any> {
        val commonList = getCommonList()
        commonList.add(ActionSettingProps(getStringFromSelectedLocale(R.string.app_settings_about_welmevik, context)) { router.navigateToAbout() })
        return commonList
    }

    override fun getProSettingsList() : ArrayList<Any> {
        val commonList = getCommonList()
        commonList.add(ActionSettingProps(getStringFromSelectedLocale(R.string.app_settings_about_welmevik_pro, context)) { router.navigateToAbout() })
        return commonList
    }
}
