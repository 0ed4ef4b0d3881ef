package com.welmevik.appsettings.appearance.utils.manager.settingslist

/** Rows of the settings list, for the consumer and the pro app. */
interface ISettingsListManager {
    fun getSettingsList(): ArrayList<Any>
    fun getProSettingsList(): ArrayList<Any>
}
