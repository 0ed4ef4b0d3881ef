/*
 * Supplies a stable device identifier and a readable device name. The identifier is the secure
 * Android ID, stored in the default shared preferences on first read. The name is the
 * bluetooth_name secure setting before Build.VERSION_CODES.S, otherwise manufacturer plus model,
 * through a helper Java can call statically.
 */
package com.welmevik.core.utils.manager.phone

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import androidx.preference.PreferenceManager

class PhoneManager(private val context: Context) : IPhoneManager {

    // The Android ID is cached in preferences on first use.
    @SuppressLint("HardwareIds")
    override fun fetchUniquePhoneId(): String {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        var phoneId: String? =
            preferences.getString(PREF_PUSH_NOTIFICATION_UNIQUE_PHONE_ID, null)
        // Only a missing stored value triggers the Settings lookup; once stored, that same ID is
        // returned even if the system value later changes.
        if (phoneId == null) {
            phoneId = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            preferences.edit().putString(PREF_PUSH_NOTIFICATION_UNIQUE_PHONE_ID, phoneId).apply()
        }
        return phoneId!!
    }

    override fun getPhoneName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getManufacturePhoneName()
        } else {
            val name = Settings.Secure.getString(
                context.contentResolver,
                "bluetooth_name"
            )
            if (name == null) getManufacturePhoneName()
            else name
        }
    }

    companion object {
        private const val PREF_PUSH_NOTIFICATION_UNIQUE_PHONE_ID =
            "pref_push_notification_unique_phone_id"

        @JvmStatic
        fun getManufacturePhoneName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids repeating the maker: with manufacturer "Maker", model "Maker X1" stays "Maker
            // X1" and model "X1" becomes "Maker X1". The check is case-sensitive, so "maker" with
            // "Maker X1" gives "maker Maker X1".
            return if (model.startsWith(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }
    }
}
