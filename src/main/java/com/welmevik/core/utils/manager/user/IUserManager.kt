/*
 * Declares the user profile and app-settings store: identity fields, a country code with its
 * derived locale code, consent version numbers kept as current and latest pairs, one-way
 * first-login and app-type flags, and log, theme, brand, unit, language and update-check settings.
 * UserManager implements it on shared preferences.
 */
package com.welmevik.core.utils.manager.user

interface IUserManager {

    fun clearUserManager()

    fun getUserId(): String
    fun updateUserId(userId: String?)

    fun getUserName(): String?
    fun updateUserName(userName: String?)

    fun getUserEmail(): String?
    fun updateUserEmail(email: String?)

    fun getUserThemeMode(): String?

    fun setCurrentUserThemeMode(value: String)

    fun getUserCountryCode(): Int

    /**
     * UserManager also derives the value returned by getUserCountryCodeForLocale from this code.
     */
    fun updateUserCountryCode(countryCode: Int)

    fun getUserCountryCodeForLocale(): String?

    fun isDemoAccount(): Boolean

    fun updateDemoAccount(isDemo: Boolean)

    fun isLoggingInForFirstTime(): Boolean

    /**
     * Takes no argument: in UserManager it only marks the first login as done.
     */
    fun setLoginStatus()

    fun isProApp(): Boolean

    /**
     * Likewise argument-free; UserManager only sets the pro flag to false.
     */
    fun setAppType()

    fun getSystemBrand(): String?

    fun setSystemBrand(systemBrand: String?)

    fun isLogsEnabled(): Boolean

    fun setLogs(prodLogsState: Boolean)

    fun getProfilePolicy(): Int

    fun updateProfilePolicy(profilePolicy: Int)

    fun getProfileTerms(): Int

    fun updateProfileTerms(profileTerms: Int)

    fun getServicePartnerTerms(): Int

    fun updateServicePartnerTerms(servicePartnerTerms: Int)

    fun getLatestProfilePolicy(): Int

    fun updateLatestProfilePolicy(profilePolicy: Int)

    fun getLatestProfileTerms(): Int

    fun updateLatestProfileTerms(profileTerms: Int)

    fun getAddressId(): String?

    fun updateAddressId(addressId: String?)

    fun getLatestServicePartnerTerms(): Int

    fun updateLatestServicePartnerTerms(servicePartnerTerms: Int)
    fun getAppEnvironment(): String?
    fun getLastUpdateCheckTime(): Long
    fun setLastAppUpdateCheckTime(lastUpdateTime: Long)
    fun getAvailableLanguages(): String?
    fun setAvailableLanguages(availableLanguages: String?)
    fun getCurrentSystemUnit(): String?
    fun setCurrentSystemUnit(unit: String)
    fun clearChartData()
}
