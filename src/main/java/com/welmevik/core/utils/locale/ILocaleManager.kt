/*
 * Contract for reading, saving, resetting and applying the app's language code to Android contexts
 * and activities.
 */
package com.welmevik.core.utils.locale

import android.app.Activity
import android.content.Context

interface ILocaleManager {
    fun getCurrentLocale(context: Context): String
    fun resetLanguageLocale(context: Context)
    fun saveLocale(context: Activity, locale: String)
    fun updateBaseContextLocale(context: Activity)
}
