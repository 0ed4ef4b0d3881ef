package com.welmevik.appsettings.appearance.utils

/**
 * Receives the values picked in the appearance rows of AppSettingsAdapter.
 */
interface ISettingsListener {
    fun updateLocale(locale: String)
    fun updateSystemUnit(systemUnit: String)
    fun updateThemeMode(themeMode: String)
}
