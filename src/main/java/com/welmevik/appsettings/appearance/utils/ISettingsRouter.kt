package com.welmevik.appsettings.appearance.utils

/** Targets of the rows of the settings list. */
interface ISettingsRouter {
    fun navigateToAppearance()
    fun navigateToAccountSettings()
    fun navigateToAbout()
}
