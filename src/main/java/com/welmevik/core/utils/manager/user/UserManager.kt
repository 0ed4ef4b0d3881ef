/*
 * Reads and writes the user's profile, consent versions, app flags and display settings as
 * individual keys in the default shared preferences. It holds no state besides the context: every
 * method fetches the preferences again, and every write goes through apply(), which updates the
 * in-memory copy at once and saves to disk in the background, so a getter called right after a
 * setter already sees the new value. Most string getters pass "" as the default, and putString
 * with null removes a key, so the !! after those reads finds "" rather than null. The key strings
 * are the stored format; renaming one loses the values already saved under it.
 */
package com.welmevik.core.utils.manager.user

import android.content.Context

import androidx.preference.PreferenceManager

import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.ui.theme.ThemeModes

class UserManager(private val context: Context) : IUserManager {

    override fun getSystemBrand(): String? {
        // A null brand removes the key, so this then returns the WELMEVIK theme name. The default
        // is non-null, so the !! never throws.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("brand", AppThemes.WELMEVIK.themeName)!!
    }

    override fun setSystemBrand(systemBrand: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("brand", systemBrand).apply()
    }

    /**
     * Stored as a boolean; isLogsEnabled reads the same key and reports false until this is called
     * with true.
     */
    override fun setLogs(prodLogsState: Boolean) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        preferences
            .edit()
            .putBoolean("production_logs", prodLogsState)
            .apply()
    }

    /**
     * Returns "" when never set, after clearUserManager, or after updateUserId(null) removed the
     * key.
     */
    override fun getUserId(): String {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("shared_pref_user_manager_user_id", "")!!
    }

    override fun updateUserId(userId: String?) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("shared_pref_user_manager_user_id", userId)
            .apply()
    }

    /**
     * Never returns null here despite the nullable type: a missing key yields the "" default.
     */
    override fun getUserName(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("shared_pref_user_manager_user_name", "")!!
    }

    override fun updateUserName(userName: String?) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("shared_pref_user_manager_user_name", userName)
            .apply()
    }

    /**
     * Yields 0 when never set, which is the value of CountryCode.UNKNOWN.
     */
    override fun getUserCountryCode(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("shared_pref_user_country_code", 0)
    }

    /**
     * Two separate edits are applied: the raw code always, the locale code only when an entry
     * matches. For 246 the loop finds FINLAND and stores "FI"; for 0 it finds UNKNOWN and stores
     * "SE".
     */
    override fun updateUserCountryCode(countryCode: Int) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt("shared_pref_user_country_code", countryCode)
            .apply()
        // Also store the locale country code of the matching country, if any.
        var codeForLocale: CountryCode? = null
        // Linear scan in declaration order; entry values are distinct, so at most one entry can
        // match.
        for (item in CountryCode.values()) {
            if (countryCode == item.value) {
                codeForLocale = item
                break
            }
        }
        // With no match, say 999, the locale key keeps whatever it held before, so
        // getUserCountryCodeForLocale can then reflect an earlier country.
        codeForLocale?.let {
            val localeCode = it.localeCountryCode
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("shared_pref_user_locale_country_code", localeCode)
                .apply()
        }

    }

    /**
     * Reads true until setLoginStatus writes false; no method of this class writes true back.
     */
    override fun isLoggingInForFirstTime(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("is_logged_in_first_time", true)
    }

    /**
     * Same one-way pattern: true until setAppType stores false.
     */
    override fun isProApp(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("app_type", true)
    }

    override fun isLogsEnabled(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("production_logs", false)
    }

    /**
     * Writes empty strings rather than removing keys, so the id and name getters return "". Email,
     * address id, country codes, consent versions and flags are left as they are.
     */
    override fun clearUserManager() {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("shared_pref_user_manager_user_id", "")
            .putString("shared_pref_user_manager_user_name", "")
            .putString("shared_pref_user_manager_user_company", "")
            .apply()
    }

    /**
     * Kotlin lets this override narrow the interface's String? to String; the result is "" when
     * unset.
     */
    override fun getUserEmail(): String {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("shared_pref_user_email", "")!!
    }

    override fun updateUserEmail(email: String?) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("shared_pref_user_email", email)
            .apply()
    }

    /**
     * Each consent value has a stored and a "latest" counterpart under separate keys, all
     * defaulting to 0; this class only stores them, and comparing a pair is up to the caller.
     */
    override fun getProfilePolicy(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("shared_pref_user_privacy_profile", 0)
    }

    override fun updateProfilePolicy(profilePolicy: Int) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt("shared_pref_user_privacy_profile", profilePolicy)
            .apply()
    }

    override fun getProfileTerms(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("shared_pref_user_terms_profile", 0)
    }

    override fun updateProfileTerms(profileTerms: Int) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt("shared_pref_user_terms_profile", profileTerms)
            .apply()
    }

    override fun getLatestProfilePolicy(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("shared_latest_pref_user_privacy_profile", 0)
    }

    override fun updateLatestProfilePolicy(profilePolicy: Int) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt("shared_latest_pref_user_privacy_profile", profilePolicy)
            .apply()
    }

    override fun getLatestProfileTerms(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("shared_latest_pref_user_terms_profile", 0)
    }

    override fun updateLatestProfileTerms(profileTerms: Int) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt("shared_latest_pref_user_terms_profile", profileTerms)
            .apply()
    }

    override fun getServicePartnerTerms(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("service_partner_terms_shared_pref", 0)
    }

    override fun updateServicePartnerTerms(servicePartnerTerms: Int) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putInt("service_partner_terms_shared_pref", servicePartnerTerms).apply()
    }

    /**
     * The two service partner keys use different suffixes, _shared_pref and _share_pref; each
     * getter and setter pair must keep its exact spelling to share a key.
     */
    override fun getLatestServicePartnerTerms(): Int {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("service_partner_latest_terms_share_pref", 0)
    }

    override fun updateLatestServicePartnerTerms(servicePartnerTerms: Int) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putInt("service_partner_latest_terms_share_pref", servicePartnerTerms).apply()
    }

    override fun getAddressId(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("shared_pref_user_address_id", "")!!
    }

    override fun updateAddressId(addressId: String?) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("shared_pref_user_address_id", addressId)
            .apply()
    }

    /**
     * Only updateUserCountryCode fills this key, and only for a code found in CountryCode; before
     * that it returns "".
     */
    override fun getUserCountryCodeForLocale(): String {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("shared_pref_user_locale_country_code", "")!!
    }

    /**
     * Reads false until updateDemoAccount(true); clearUserManager does not reset it.
     */
    override fun isDemoAccount(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("is_demo_account", false)
    }

    override fun updateDemoAccount(isDemo: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putBoolean("is_demo_account", isDemo)
            .apply()
    }

    /**
     * This class only reads environment_type_key; it yields "" until a string is stored under it.
     */
    override fun getAppEnvironment(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("environment_type_key", "")!!
    }
    override fun setLoginStatus() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        preferences
            .edit()
            .putBoolean("is_logged_in_first_time", false)
            .apply()
    }

    /**
     * Stores false under app_type, so isProApp reports false from then on; with no argument it
     * cannot set true.
     */
    override fun setAppType() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        preferences
            .edit()
            .putBoolean("app_type", false)
            .apply()
    }

    override fun getCurrentSystemUnit(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("current_system_unit", "")!!
    }

    /**
     * Takes a non-null unit, so unlike the nullable string setters it never removes the key.
     */
    override fun setCurrentSystemUnit(unit: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("current_system_unit", unit).apply()
    }

    /**
     * The default is the current time: with nothing stored, System.currentTimeMillis() minus this
     * result is about 0 ms, as if a check had just happened.
     */
    override fun getLastUpdateCheckTime(): Long {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getLong("app_update_time", System.currentTimeMillis())
    }

    override fun setLastAppUpdateCheckTime(lastUpdateTime: Long) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putLong("app_update_time", lastUpdateTime)
            .apply()
    }

    /**
     * setAvailableLanguages(null) removes the key, after which this returns "".
     */
    override fun getAvailableLanguages(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("available_languages", "")!!
    }

    override fun setAvailableLanguages(availableLanguages: String?) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("available_languages", availableLanguages).apply()
    }

    /**
     * Falls back to ThemeModes.AUTOMATIC.value until setCurrentUserThemeMode stores a mode under
     * the same theme_modes key.
     */
    override fun getUserThemeMode(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("theme_modes", ThemeModes.AUTOMATIC.value)!!
    }


    /**
     * Writes empty strings to the three chart keys rather than removing them; none of these keys
     * is read by this class.
     */
    override fun clearChartData() {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("chart_preference_key", "")
            .putString("parameterColorValue", "")
            .putString("chart_time_preference_key", "")
            .apply()
    }

    override fun setCurrentUserThemeMode(value: String) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .putString("theme_modes", value)
            .apply()
    }
}
