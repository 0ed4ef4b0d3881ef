/*
 * Merges the appearance and profile settings routers and adds two moves: going up one level, and
 * opening profile settings from a fragment with ProfileSettingsBundleArgs that name the action
 * just finished.
 */
package com.welmevik.appsettings.utils

import androidx.fragment.app.Fragment
import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.appsettings.profilesettings.changepassword.ProfileSettingsBundleArgs
import com.welmevik.appsettings.profilesettings.util.IProfileSettingsRouter

/** Navigation of AppSettingsActivity's settings graph. */
interface IAppSettingsRouter : ISettingsRouter, IProfileSettingsRouter {
    fun navigateUp()
    fun openProfileSettingFromWithAction(fragment: Fragment, args: ProfileSettingsBundleArgs)
}
