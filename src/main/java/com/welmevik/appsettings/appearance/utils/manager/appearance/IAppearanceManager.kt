package com.welmevik.appsettings.appearance.utils.manager.appearance

/**
 * Remembers which picker rows (language, units, theme) are open, so a rebound row keeps its
 * state.
 */
interface IAppearanceManager {
    val isLanguageExpanded: Boolean
    val isUnitsExpanded: Boolean
    val isThemeExpanded: Boolean

    fun setLanguageExpanded(expanded: Boolean)
    fun setUnitsExpanded(expanded: Boolean)
    fun setThemeExpanded(expanded: Boolean)
    fun resetValues()
}
