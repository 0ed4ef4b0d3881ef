/*
 * Defines the three theme modes with fixed ids and builds a map from localized labels to ids for
 * the settings choices.
 */
package com.welmevik.core.utils.ui.theme

import android.content.Context
import com.welmevik.consumer.R
import com.welmevik.core.utils.ui.getStringFromSelectedLocale
import java.util.LinkedHashMap

enum class ThemeModes(val value: String, val themeModesId : Int) {
    AUTOMATIC("Automatic", 0),
    DARK("Dark", 1),
    LIGHT("Light", 2);

    companion object {
        /**
         * The keys are labels in the selected locale, in the order automatic, dark, light, which
         * LinkedHashMap keeps for display. If two labels translate to the same text, the later id
         * replaces the earlier one.
         */
        fun getThemeModes(context: Context): LinkedHashMap<String, Int>?{
            val themeMods: LinkedHashMap<String, Int> = LinkedHashMap()
            themeMods[(getStringFromSelectedLocale(R.string.app_settings_theme_automatic, context))] = AUTOMATIC.themeModesId
            themeMods[(getStringFromSelectedLocale(R.string.app_settings_theme_dark, context))] = DARK.themeModesId
            themeMods[(getStringFromSelectedLocale(R.string.app_settings_theme_light, context))] = LIGHT.themeModesId
            return themeMods
        }
    }
}
