/*
 * Builds and holds the Retrofit service clients for the backend, and rebuilds them whenever the
 * selected network settings change. NetworkApiProvider registers itself with the settings
 * provider; onSettingsChanged then picks one entry from settings, stores its URLs, client
 * credentials and environment, saves the environment name to default shared preferences, and
 * creates every API through getRetrofit. Each client built by getRetrofit installs this class as
 * an interceptor, so intercept adds an Accept-Language header and retries server errors on every
 * call. All getters read lateinit fields, so reading any of them before the first
 * onSettingsChanged call throws.
 */
package com.welmevik.network.impl

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.INetworkSettingsListener
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.impl.api.IAddressesApi
import com.welmevik.network.impl.api.IAgreementsApi
import com.welmevik.network.impl.api.IAppVersionApi
import com.welmevik.network.impl.api.ICountriesApi
import com.welmevik.network.impl.api.IDeviceScheduleApi
import com.welmevik.network.impl.api.IDevicesApi
import com.welmevik.network.impl.api.IGroupsApi
import com.welmevik.network.impl.api.IInvitationsApi
import com.welmevik.network.impl.api.ILatestAgreementsApi
import com.welmevik.network.impl.api.IOAuthApi
import com.welmevik.network.impl.api.IPushNotificationsApi
import com.welmevik.network.impl.api.IRegistrationsApi
import com.welmevik.network.impl.api.IServicePartnerGroupsApi
import com.welmevik.network.impl.api.IServicePartnerUserApi
import com.welmevik.network.impl.api.IServicePartnersApi
import com.welmevik.network.impl.api.ISubscriptionsApi
import com.welmevik.network.impl.api.ISupportManagementApi
import com.welmevik.network.impl.api.IUsersApi
import com.welmevik.network.model.EnvironmentType
import com.welmevik.network.model.NetworkSettingsModel

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Serves as the API provider, the OkHttp interceptor and the settings listener at once. The
 * settings list is indexed by the value passed to onSettingsChanged.
 */
internal class NetworkApiProvider(
    private val settings: ArrayList<NetworkSettingsModel>,
    urlProvider: INetworkSettingsProvider,
    private val context: Context,
    private val localeManager: ILocaleManager,
    private val userManager: IUserManager
) :
    INetworkApiProvider, Interceptor, INetworkSettingsListener {
    private lateinit var mBaseUrl: String
    private lateinit var mClientId: String
    private lateinit var mClientSecret: String
    private lateinit var mOauthApi: IOAuthApi
    private lateinit var mUsersApi: IUsersApi
    private lateinit var mDeviceApi: IDevicesApi
    private lateinit var mServicePartnerApi: IServicePartnersApi
    private lateinit var mGroupApi: IGroupsApi
    private lateinit var mInvitationApi: IInvitationsApi
    private lateinit var mPushNotificationsApi: IPushNotificationsApi
    private lateinit var mCountryApi: ICountriesApi
    private lateinit var mAddressesApi: IAddressesApi
    private lateinit var mRegistrationsApi: IRegistrationsApi
    private lateinit var mServicePartnerGroupApi: IServicePartnerGroupsApi
    private lateinit var mSubscriptionApi: ISubscriptionsApi
    private lateinit var mAgreementsApi: IAgreementsApi
    private lateinit var mServicePartnerUserApi: IServicePartnerUserApi
    private lateinit var mDeviceScheduleApi: IDeviceScheduleApi
    private lateinit var mAppVersionApi: IAppVersionApi
    private lateinit var mAppVersionUrl: String
    private lateinit var mSupportManagementApi: ISupportManagementApi
    /**
     * Position in settings of the active entry; it starts at 0 and keeps its value when
     * onSettingsChanged receives an index outside the list.
     */
    private var index = 0
    private lateinit var mLatestAgreementApi: ILatestAgreementsApi
    private lateinit var environmentType: EnvironmentType

    /**
     * Passes this object to urlProvider during construction, before any field is set; the fields
     * get values only once onSettingsChanged runs.
     */
    init {
        urlProvider.registerListener(this)
    }

    /**
     * Current base URL for all APIs except the app version API; it throws until settings have been
     * applied once.
     */
    fun getBaseUrl(): String {
        return mBaseUrl
    }

    override val oauthApi: IOAuthApi get() {
        return mOauthApi
    }

    override val usersApi: IUsersApi get() {
        return mUsersApi
    }

    override val deviceApi: IDevicesApi get() {
        return mDeviceApi
    }

    override val servicePartnerApi: IServicePartnersApi get() {
        return mServicePartnerApi
    }

    override val groupsApi: IGroupsApi get() {
        return mGroupApi
    }

    override val pushNotificationApi: IPushNotificationsApi get() {
        return mPushNotificationsApi
    }

    override val invitationApi: IInvitationsApi get() {
        return mInvitationApi
    }

    override val registrationApi: IRegistrationsApi get() {
        return mRegistrationsApi
    }

    /**
     * Rebuilds each outgoing request with a language header, then sends it and retries it as
     * described below. The locale code is matched against each Language entry's code and mapped to
     * that entry's countryCode. Any unmatched locale falls back to the English country code.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        var response: Response
        val language: String =
            when (localeManager.getCurrentLocale(context)) {
                Language.ENGLISH.code -> Language.ENGLISH.countryCode
                Language.GERMAN.code -> Language.GERMAN.countryCode
                Language.SWEDISH.code -> Language.SWEDISH.countryCode
                Language.CESTINA.code -> Language.CESTINA.countryCode
                Language.DANSK.code -> Language.DANSK.countryCode
                Language.EESTI.code -> Language.EESTI.countryCode
                Language.SUOMI.code -> Language.SUOMI.countryCode
                Language.MAGYAR.code -> Language.MAGYAR.countryCode
                Language.NEDERLAND.code -> Language.NEDERLAND.countryCode
                Language.POLSKI.code -> Language.POLSKI.countryCode
                Language.RUSSIAN.code -> Language.RUSSIAN.countryCode
                Language.ROMANIAN.code -> Language.ROMANIAN.countryCode
                Language.NORSK.code -> Language.NORSK.countryCode
                Language.FRANCAIS.code -> Language.FRANCAIS.countryCode
                Language.SLOVAK.code -> Language.SLOVAK.countryCode
                Language.SLOVENIAN.code -> Language.SLOVENIAN.countryCode
                Language.ITALIAN.code -> Language.ITALIAN.countryCode
                Language.SPANISH.code -> Language.SPANISH.countryCode
                else -> Language.ENGLISH.countryCode
            }
        builder.header("Accept-Language", language)
        // Carries the original method and body over to the rebuilt request.
        builder.method(request.method, request.body)
        val newRequest = builder.build()
        // First attempt; a failed response from this call may be replaced by a retried one below.
        response = chain.proceed(newRequest)
        val tryCount = 3
        var i = 0
        // Only these methods are retried, so a failing POST or PATCH is sent exactly once.
        val idempotent = newRequest.method in listOf("GET", "HEAD", "PUT", "DELETE", "OPTIONS")
        // Retry server errors on idempotent requests up to three more times
        while (i < tryCount) {
            // Trace for a GET that gets 500, 502, 503, 504: the loop proceeds again at i = 0, 1
            // and 2, and i reaches 3. The fourth response is then returned whatever its code. A
            // 404, any success, or a 503 on POST leaves the loop at once.
            if (response.isSuccessful || response.code < 500 || !idempotent) break
            // Releases the failed response's body and connection before the request is sent again.
            response.close()
            response = chain.proceed(newRequest)
            i++
        }
        return response
    }

    override val latestAgreementsApi: ILatestAgreementsApi get() {
        return mLatestAgreementApi
    }

    override val clientId: String get() {
        return mClientId
    }

    override val serviceGroupPartnerApi: IServicePartnerGroupsApi get() {
        return mServicePartnerGroupApi
    }

    override val agreementsApi: IAgreementsApi get() {
        return mAgreementsApi
    }

    override val subscriptionApi: ISubscriptionsApi get() {
        return mSubscriptionApi
    }

    override val appVersionApi: IAppVersionApi get() {
        return mAppVersionApi
    }

    override val supportManagementApi: ISupportManagementApi get() {
        return mSupportManagementApi
    }

    override val deviceScheduleApi: IDeviceScheduleApi get() {
        return mDeviceScheduleApi
    }

    override val addressesApi: IAddressesApi get() {
        return mAddressesApi
    }

    override val countryApi: ICountriesApi get() {
        return mCountryApi

    }

    override val clientSecret: String get() {
        return mClientSecret
    }

    override val appVersionUrl: String get() {
        return mAppVersionUrl
    }

    /**
     * The index is accepted only if it lies within settings; otherwise the previous entry is
     * reloaded. Example: with two entries, index 5 keeps this.index and still rebuilds every
     * client. An empty settings list makes settings[this.index] throw.
     */
    override fun onSettingsChanged(index: Int) {
        if (index in settings.indices) {
            this.index = index
        }
        mBaseUrl = settings[this.index].baseUrl
        mClientId = settings[this.index].clientId
        mClientSecret = settings[this.index].clientSecret
        // Must be assigned before any getRetrofit call below, because getRetrofit reads
        // environmentType to choose the log level.
        environmentType = settings[this.index].environmentType
        mAppVersionUrl = settings[this.index].appVersionUrl
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("environment_type_key", environmentType.environmentName).apply()
        // Every API gets its own Retrofit instance and its own OkHttpClient, so none of them share
        // a connection pool.
        mOauthApi = getRetrofit(getBaseUrl()).create(
            IOAuthApi::class.java
        )
        mUsersApi = getRetrofit(getBaseUrl()).create(
            IUsersApi::class.java
        )
        mDeviceApi = getRetrofit(getBaseUrl()).create(
            IDevicesApi::class.java
        )
        mServicePartnerApi = getRetrofit(getBaseUrl()).create(
            IServicePartnersApi::class.java
        )
        mServicePartnerGroupApi = getRetrofit(getBaseUrl()).create(
            IServicePartnerGroupsApi::class.java
        )
        mGroupApi = getRetrofit(getBaseUrl()).create(
            IGroupsApi::class.java
        )
        mPushNotificationsApi = getRetrofit(getBaseUrl()).create(
            IPushNotificationsApi::class.java
        )
        mInvitationApi = getRetrofit(getBaseUrl()).create(
            IInvitationsApi::class.java
        )
        mCountryApi = getRetrofit(getBaseUrl()).create(
            ICountriesApi::class.java
        )
        mAddressesApi = getRetrofit(getBaseUrl()).create(
            IAddressesApi::class.java
        )
        mRegistrationsApi = getRetrofit(getBaseUrl()).create(
            IRegistrationsApi::class.java
        )
        mSubscriptionApi = getRetrofit(getBaseUrl()).create(
            ISubscriptionsApi::class.java
        )
        mAgreementsApi = getRetrofit(getBaseUrl()).create(
            IAgreementsApi::class.java
        )
        mServicePartnerUserApi = getRetrofit(getBaseUrl()).create(
            IServicePartnerUserApi::class.java
        )
        mDeviceScheduleApi = getRetrofit(getBaseUrl()).create(
            IDeviceScheduleApi::class.java
        )
        mLatestAgreementApi = getRetrofit(getBaseUrl()).create(
            ILatestAgreementsApi::class.java
        )
        mSupportManagementApi = getRetrofit(getBaseUrl()).create(
            ISupportManagementApi::class.java
        )
        // The app version API is the one client whose base is mAppVersionUrl instead of mBaseUrl.
        mAppVersionApi = getRetrofit(mAppVersionUrl).create(
            IAppVersionApi::class.java
        )
    }

    /**
     * Creates a Retrofit instance with a fresh OkHttp client, Gson conversion and a coroutine call
     * adapter. Retrofit rejects a base URL whose path does not end in a slash with
     * IllegalArgumentException.
     */
    fun getRetrofit(baseUrl: String): Retrofit {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
        val httpClient = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        // Authorization header values are masked in the log output.
        loggingInterceptor.redactHeader("Authorization")
        // Production logs full bodies only when the user manager has logs enabled, and otherwise
        // logs nothing. Every other environment always logs full bodies.
        loggingInterceptor.level =
            if (environmentType == EnvironmentType.PRODUCTION && userManager.isLogsEnabled()) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                if (environmentType == EnvironmentType.PRODUCTION) {
                    HttpLoggingInterceptor.Level.NONE
                } else {
                    HttpLoggingInterceptor.Level.BODY
                }
            }
        httpClient.interceptors().add(loggingInterceptor)
        // Application interceptors run in the order they are added, so the logger wraps this one.
        // It logs the request before Accept-Language is added, and it sees each retry series as
        // one exchange with the final response.
        httpClient.interceptors().add(this) // add header
        // Connect and read timeouts are both 45 seconds, applied to each attempt, including
        // retries.
        httpClient.connectTimeout(45L, TimeUnit.SECONDS)
        httpClient.readTimeout(45L, TimeUnit.SECONDS)
        builder.callFactory(httpClient.build())
        val gson = Gson()
        builder.addConverterFactory(GsonConverterFactory.create(gson))
        // The coroutine adapter lets the API interfaces return Deferred results.
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        return builder.build()
    }

}
