package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.manager.apptheme.AppThemes

/**
 * Applies the theme id chosen in the feature flags dialog and recreates the activity.
 */
class ThemeSelectionListener(private val activity: MainActivity) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        val selectedItemId = p1!!

        activity.mGroupManager.setIsUserPreferredTheme(true)

        // AUTOMATIC undoes the preferred flag set just above, so only an explicit theme is saved
        // and marked preferred.
        if (selectedItemId == AppThemes.AUTOMATIC.themeId) {
            activity.mGroupManager.setIsUserPreferredTheme(false)
            activity.invalidateSelectedSystemPosition()
        } else {
            activity.mGroupManager.saveCurrentTheme(selectedItemId)
        }

        activity.recreate()
    }
}
