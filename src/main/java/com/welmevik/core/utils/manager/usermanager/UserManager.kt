/*
 * Stores and reads per-user settings as key-value pairs in the app's default shared preferences,
 * the same store GroupManager writes to, so key names in both classes must stay distinct. Each
 * getter opens the preferences and returns a fixed default when its key is missing. Each setter
 * writes one key with apply(), which updates the in-memory copy at once and writes to disk in the
 * background. The object holds no state besides the context.
 */
package com.welmevik.core.utils.manager.usermanager

import android.content.Context
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.ThemeModes
import com.welmevik.core.utils.manager.appthememanager.AppThemes

class UserManager(private val context: Context) : IUserManager {

    /**
     * The "!!" cannot fail on a missing key because the default is a non-null empty string. A
     * missing id and a cleared id both read as "".
     */
    override fun getUserId() = PreferenceManager.getDefaultSharedPreferences(context).getString(
        KEY_USER_ID, ""
    )!!

    /**
     * Stores the latest profile terms version.
     * */
    override fun updateLatestProfileTerms(value: Int) {
        // Kept under its own key, apart from the stored profile terms that getProfileTerms and
        // updateProfileTerms use.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_LATEST_PROFILE_TERMS, value)
            .apply()
    }

    /**
     * Every terms and policy version defaults to 0, so on a fresh install the stored and latest
     * values are both 0.
     */
    override fun getLatestProfileTerms() = PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(KEY_LATEST_PROFILE_TERMS, 0)

    override fun getLatestServicePartnerTerms(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_LATEST_SP_TERMS, 0)
    }

    override fun getLatestProfilePolicy(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt(KEY_LATEST_PROFILE_PRIVACY, 0)
    }

    override fun updateLatestProfilePolicy(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_LATEST_PROFILE_PRIVACY, value)
            .apply()
    }

    override fun getProfilePolicy() = PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(KEY_PROFILE_PRIVACY, 0)

    /**
     * Profile terms version stored for the user.
     * */
    override fun getProfileTerms() = PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(KEY_USER_PROFILE_TERMS, 0)

    override fun getServicePartnerTerms() = PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(KEY_SP_TERMS, 0)

    /**
     * Returns "" until updateUserEmail is called; clearUserManager leaves the email in place.
     */
    override fun getUserEmail() = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(KEY_USER_EMAIL, "")!!

    /**
     * Returns 0 when no country code has been stored.
     */
    override fun getUserCountryCode() = PreferenceManager.getDefaultSharedPreferences(context)
        .getInt(KEY_COUNTRY_CODE, 0)

    override fun getUserName() = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(KEY_USER_NAME, "")!!

    override fun getAddressId() = PreferenceManager.getDefaultSharedPreferences(context).getString(
        KEY_ADDRESS_ID, ""
    )!!

    /**
     * The languages are kept as one string, exactly as passed to setAvailableLanguages; nothing is
     * split here.
     */
    override fun getAvailableLanguages() = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(KEY_AVAILABLE_LANGUAGES, "")!!

    /**
     * Falls back to the WELMEVIK theme name when no brand is stored, including after
     * setSystemBrand(null).
     */
    override fun getSystemBrand() = PreferenceManager.getDefaultSharedPreferences(context).getString(
        KEY_SYSTEM_BRAND, AppThemes.WELMEVIK.themeName
    )!!

    /**
     * user theme mode selected by user
     * */
    override fun getUserThemeMode() = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(KEY_THEME_MODE, ThemeModes.AUTOMATIC.value)!!

    override fun updateUserCountryCode(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_COUNTRY_CODE, value)
            .apply()
    }

    override fun updateProfileTerms(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_USER_PROFILE_TERMS, value)
            .apply()
    }

    override fun updateProfilePolicy(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_PROFILE_PRIVACY, value)
            .apply()
    }

    override fun updateServicePartnerTerms(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_SP_TERMS, value)
            .apply()
    }

    /**
     * Stores the latest service partner terms version.
     * */
    override fun updateLatestServicePartnerTerms(value: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt(KEY_LATEST_SP_TERMS, value)
            .apply()
    }

    override fun setLastAppUpdateCheckTime(time: Long) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putLong(KEY_APP_UPDATE_TIME, time)
            .apply()
    }

    /**
     * When no check time has been stored, this returns the current time. On the first call, for
     * example, now minus the result is about 0, so an elapsed-time check sees no time passed.
     */
    override fun getLastUpdateCheckTime() =
        PreferenceManager.getDefaultSharedPreferences(context)
            .getLong(KEY_APP_UPDATE_TIME, System.currentTimeMillis())

    override fun updateUserId(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_USER_ID, value)
            .apply()
    }

    override fun updateUserEmail(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_USER_EMAIL, value)
            .apply()
    }

    override fun updateUserName(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_USER_NAME, value)
            .apply()
    }

    override fun updateAddressId(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_ADDRESS_ID, value)
            .apply()
    }

    /**
     * isLoggingInForFirstTime reads true until this is called with false.
     */
    override fun setLoginStatus(isLoggingInForFirstTime: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_IS_LOGGED_IN_FIRST_TIME, isLoggingInForFirstTime)
            .apply()
    }

    override fun setAvailableLanguages(languages: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_AVAILABLE_LANGUAGES, languages)
            .apply()
    }

    /**
     * isLogsEnabled reads false until this is called with true.
     */
    override fun setLogs(value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_LOGS, value)
            .apply()
    }

    /**
     * putString with null removes the key rather than storing a null value.
     */
    override fun setSystemBrand(brand: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_SYSTEM_BRAND, brand)
            .apply()
    }

    /**
     * The mode string is stored as given, with no check against the ThemeModes values.
     */
    override fun setCurrentUserThemeMode(value : String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_THEME_MODE, value)
            .apply()
    }
    override fun setCurrentSystemUnit(unit: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_CURRENT_SYSTEM_UNIT, unit)
            .apply()
    }

    /**
     * Returns "" when no unit has been stored.
     */
    override fun getCurrentSystemUnit() = PreferenceManager.getDefaultSharedPreferences(context)
        .getString(KEY_CURRENT_SYSTEM_UNIT, "")!!

    override fun setAppType(isProApp: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_APP_TYPE, isProApp)
            .apply()
    }
    /**
     * Defaults to true, so before setAppType is called this reports the pro variant.
     */
    override fun isProApp(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(KEY_APP_TYPE, true)
    }

    override fun updateDemoAccount(isDemoAccount: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_IS_DEMO_ACCOUNT, isDemoAccount)
            .apply()
    }


    /**
     * Defaults to false until updateDemoAccount(true) has been stored.
     */
    override fun isDemoAccount(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(KEY_IS_DEMO_ACCOUNT, false)
    }

    override fun isLoggingInForFirstTime() =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
            KEY_IS_LOGGED_IN_FIRST_TIME, true
        )

    override fun isLogsEnabled() =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_LOGS, false)

    /**
     * Writes empty strings instead of removing the keys, so getUserId and getUserName then return
     * "". All three writes share one editor and are applied together.
     */
    override fun clearUserManager() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_USER_ID, "")
            .putString(KEY_USER_NAME, "")
            .putString(KEY_USER_COMPANY, "")
            .apply()
    }

    /**
     * Sets the three chart entries to empty strings in a single edit, so they change together.
     */
    override fun clearChartData() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_PARAMETER, "")
            .putString(KEY_PARAMETER_COLOR, "")
            .putString(KEY_TIME, "")
            .apply()
    }

    /**
     * These strings are the key names on disk. Renaming one leaves the value saved under the old
     * name unreachable, so that setting reads as its default again.
     */
    companion object {
        private const val KEY_USER_ID = "shared_pref_user_manager_user_id"
        private const val KEY_USER_NAME = "shared_pref_user_manager_user_name"
        private const val KEY_USER_COMPANY = "shared_pref_user_manager_user_company"
        private const val KEY_COUNTRY_CODE = "shared_pref_user_country_code"
        private const val KEY_ADDRESS_ID = "shared_pref_user_address_id"
        private const val KEY_IS_LOGGED_IN_FIRST_TIME = "is_logged_in_first_time"
        private const val KEY_LOGS = "production_logs"
        private const val KEY_SYSTEM_BRAND = "brand"
        private const val KEY_THEME_MODE = "theme_modes"

        private const val KEY_USER_PROFILE_TERMS = "shared_pref_user_terms_profile"
        private const val KEY_LATEST_PROFILE_TERMS = "shared_latest_pref_user_terms_profile"
        private const val KEY_LATEST_SP_TERMS = "service_partner_latest_terms_share_pref"
        private const val KEY_SP_TERMS = "service_partner_terms_shared_pref"
        private const val KEY_PROFILE_PRIVACY = "shared_pref_user_privacy_profile"
        private const val KEY_LATEST_PROFILE_PRIVACY = "shared_latest_pref_user_privacy_profile"

        private const val KEY_APP_UPDATE_TIME = "app_update_time"

        private const val KEY_AVAILABLE_LANGUAGES = "available_languages"
        private const val KEY_USER_EMAIL = "shared_pref_user_email"
        private const val KEY_IS_DEMO_ACCOUNT = "is_demo_account"

        private const val KEY_CURRENT_SYSTEM_UNIT = "current_system_unit"

        private const val KEY_APP_TYPE = "app_type"

        private const val KEY_PARAMETER_COLOR = "parameterColorValue"
        private const val KEY_PARAMETER = "chart_preference_key"
        private const val KEY_TIME = "chart_time_preference_key"

    }
}
