/*
 * Contract for per-user settings kept across launches: identity fields, terms and policy versions,
 * theme mode, brand, app type, demo and first-login flags, system unit and the last update-check
 * time. UserManager backs every method with the app's default shared preferences, so each value
 * survives a restart until overwritten or cleared.
 */
package com.welmevik.core.utils.manager.usermanager

interface IUserManager {
    /**
     * Terms and policy versions each come as a stored value and a latest value under separate
     * methods; no method here compares the two.
     */
    fun updateLatestProfileTerms(value: Int)
    fun getProfileTerms(): Int
    fun getLatestProfileTerms(): Int
    fun getLatestServicePartnerTerms(): Int

    fun getLatestProfilePolicy(): Int
    fun updateLatestProfilePolicy(value: Int)
    fun getProfilePolicy(): Int

    fun getServicePartnerTerms(): Int
    fun getUserId(): String
    fun getUserEmail(): String
    fun getUserName(): String
    fun getUserCountryCode(): Int
    fun getAddressId(): String
    fun getAvailableLanguages(): String
    fun getSystemBrand(): String
    fun getUserThemeMode(): String


    fun updateUserCountryCode(value: Int)
    fun updateProfileTerms(value: Int)
    fun updateProfilePolicy(value: Int)
    fun updateServicePartnerTerms(value: Int)
    fun updateUserId(value: String)
    fun updateUserEmail(value: String)
    fun updateUserName(value: String)
    fun updateAddressId(value: String)
    fun updateLatestServicePartnerTerms(value: Int)
    fun setLoginStatus(isLoggingInForFirstTime: Boolean)
    fun setAvailableLanguages(languages: String)
    fun setLogs(value: Boolean)
    fun setSystemBrand(brand: String?)
    fun setCurrentUserThemeMode(value : String)
    fun setAppType(isProApp: Boolean)

    fun setLastAppUpdateCheckTime(time: Long)
    fun getLastUpdateCheckTime(): Long

    fun isProApp(): Boolean
    fun isLoggingInForFirstTime(): Boolean
    fun isLogsEnabled(): Boolean
    /**
     * In UserManager this resets only the user id, name and company entries; email, address id,
     * terms and the other settings are kept.
     */
    fun clearUserManager()
    fun clearChartData()
    fun setCurrentSystemUnit(unit: String)
    fun getCurrentSystemUnit(): String

    fun updateDemoAccount(isDemoAccount: Boolean)
    fun isDemoAccount(): Boolean
}
