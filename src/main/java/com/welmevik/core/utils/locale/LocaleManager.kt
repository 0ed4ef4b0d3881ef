/*
 * Stores the chosen language code in the default shared preferences and applies it to the JVM
 * default locale and an activity's resources. saveLocale writes the preference before applying it.
 * updateBaseContextLocale later reads it back through getCurrentLocale, so once a code is stored
 * it wins over the device language.
 */
package com.welmevik.core.utils.locale

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.user.IUserManager
import java.util.Locale

class LocaleManager(private val userManager: IUserManager) : ILocaleManager {

    override fun getCurrentLocale(context: Context): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // This is the fallback when nothing is stored: the device language if some Language entry
        // has that code, else "en", so a Japanese device gives "en".
        val language =
            if (Language.values().any { language -> language.code == Locale.getDefault().language })
                Locale.getDefault().language else Language.ENGLISH.code

        return preferences.getString(
            LANGUAGE_KEY,
            language
        )!!
    }
    override fun resetLanguageLocale(context: Context){
        // Writes the system's first locale language even when no Language entry has that code,
        // replacing any earlier choice.
        val defaultLanguage = Resources.getSystem().configuration.locales[0].language
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(LANGUAGE_KEY, defaultLanguage).apply()
    }

    @Suppress("DEPRECATION")
    override fun saveLocale(context: Activity, locale: String) {
        val preferences =  PreferenceManager.getDefaultSharedPreferences(context)
        preferences.edit().putString(LANGUAGE_KEY, locale).apply()
        // On API 24 exactly, the configuration gets only the bare language. Every other level adds
        // the user's country code and also changes the JVM default locale.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            val newLocale = Locale(locale)
            val resources: Resources = context.resources
            val configuration = resources.configuration
            configuration.locale = newLocale
            resources.updateConfiguration(configuration, resources.displayMetrics)
        } else {
            val finalLocale = Locale(locale, userManager.getUserCountryCodeForLocale())
            Locale.setDefault(finalLocale)
            val configuration = context.resources.configuration
            configuration.setLocale(finalLocale)
            context.createConfigurationContext(configuration)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }

    @Suppress("DEPRECATION")
    override fun updateBaseContextLocale(context: Activity) {
        val language = getCurrentLocale(context)
        // Built from the language alone, so any country that saveLocale added is dropped here.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private const val LANGUAGE_KEY = "language_preferences"
    }
}
