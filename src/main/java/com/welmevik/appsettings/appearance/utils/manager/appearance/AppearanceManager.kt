/*
 * Keeps the open state of the language, units and theme pickers in three flags that only this
 * class can write; each setter overwrites one flag, and resetValues closes all three.
 */
package com.welmevik.appsettings.appearance.utils.manager.appearance

/**
 * In-memory [IAppearanceManager]: every picker row starts closed.
 */
class AppearanceManager : IAppearanceManager {
    override var isLanguageExpanded = false
        private set
    override var isUnitsExpanded = false
        private set
    override var isThemeExpanded = false
        private set

    override fun setLanguageExpanded(expanded: Boolean) {
        isLanguageExpanded = expanded
    }

    override fun setUnitsExpanded(expanded: Boolean) {
        isUnitsExpanded = expanded
    }

    override fun setThemeExpanded(expanded: Boolean) {
        isThemeExpanded = expanded
    }

    /**
     * Nothing is stored beyond this object, so a new instance and a reset both leave every row
     * closed.
     */
    override fun resetValues() {
        isLanguageExpanded = false
        isUnitsExpanded = false
        isThemeExpanded = false
    }
}
