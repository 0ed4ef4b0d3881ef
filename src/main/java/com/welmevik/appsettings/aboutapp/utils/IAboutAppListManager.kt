package com.welmevik.appsettings.aboutapp.utils

/**
 * Builds the rows of the about screen.
 */
interface IAboutAppListManager {
    fun getAboutSettingsList(): ArrayList<Any>
}
