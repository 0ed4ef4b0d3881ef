package com.welmevik.appsettings.utils

import com.welmevik.appsettings.appearance.utils.ISettingsRouter
import com.welmevik.appsettings.profilesettings.util.IProfileSettingsRouter

/** Navigation of AppSettingsActivity's settings graph. */
interface IAppSettingsRouter : ISettingsRouter, IProfileSettingsRouter {
    fun navigateUp()
}
