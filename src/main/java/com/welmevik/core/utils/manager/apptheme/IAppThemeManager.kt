/*
 * Finds an AppThemes value by id or name, and a theme reference.
 */
package com.welmevik.core.utils.manager.apptheme

interface IAppThemeManager {
    fun fetchThemeReference(themeId: Int): Int
    fun getThemeById(themeId: Int): AppThemes
    fun getThemeByName(themeName: String): AppThemes
}
