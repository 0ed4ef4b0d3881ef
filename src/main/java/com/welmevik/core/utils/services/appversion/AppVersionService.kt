/*
 * Decides whether the installed app is below a minimum version that is fetched from the network
 * and kept in default shared preferences, with separate keys for pro and consumer builds.
 * fetchAppVersion allows one request per four hours unless forced, then fetchAppVersionAsync
 * downloads a JSON document, saves the minimum version listed for this package and publishes the
 * result on isAppVersionDeprecated. The synchronous checks read that same saved value, while
 * checkFeatureFlag compares against the entry that featureFlagSelectedValue picks from
 * getAppVersionProps.
 */
package com.welmevik.core.utils.services.appversion

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.appversion.props.AppInfoProps
import com.welmevik.core.utils.services.appversion.props.AppVersion
import com.welmevik.core.utils.services.appversion.props.AppVersionModel
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.maven.artifact.versioning.DefaultArtifactVersion

class AppVersionService(
    val context: Context,
    val networkService: INetworkService,
    val userManager: IUserManager
) : IAppVersionService {
    /**
     * Holds every top-level entry of the latest response by key; entries stay from one fetch to
     * the next and are only written on the main thread.
     */
    private val mValueMap: MutableMap<String, JsonElement> = LinkedHashMap()

    override val isAppVersionDeprecated: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts at 0 so that checkFeatureFlag can read it with !! before any caller sets it.
     */
    override val featureFlagSelectedValue: MutableLiveData<Int> =
        MutableLiveData<Int>().apply { value = 0 }

    /**
     * Finds the entry whose index equals the selected flag value; a value that matches no entry
     * falls back to an empty version string. Selecting 3 repeats the stored-minimum check that
     * isAppVersionDeprecated makes.
     */
    override fun checkFeatureFlag(): Boolean {
        val version = getAppVersionProps().firstOrNull {
            it.index == featureFlagSelectedValue.value!!
        }
        val versionValue = version?.versionValue ?: ""
        return compareAppVersion(versionValue)

    }

    /**
     * Returns true when the installed versionName sorts below the given version under Maven
     * version ordering, e.g. installed 2.3.0 against 2.4 gives true, against 2.3 gives false.
     */
    fun compareAppVersion(versionName: String): Boolean {
        val firebaseVersion = DefaultArtifactVersion(versionName.toString())
        val appInfo = getAppInfo()
        val currentVersion = DefaultArtifactVersion(appInfo.versionName)
        return currentVersion < firebaseVersion
    }

    override fun fetchAppVersion(force: Boolean) {
        if (userManager.isProApp()){
            // With no stored timestamp the default is the current time, so now plus four hours is
            // never at or before now and only a forced call fetches. Example: stored at 10:00, an
            // unforced call fetches again from 14:00 on.
            if ((getDefaultSharedPreferences(context)
                    .getLong(
                        PRO_APP_VERSION_UPDATED_TIME_KEY,
                        System.currentTimeMillis()
                    ) + VERSION_CHECK_INTERVAL_MS <= System.currentTimeMillis()) || force)
            {
                // The timestamp is saved before the request starts, so a failed request still
                // waits a full interval before the next unforced try.
                getDefaultSharedPreferences(context).edit()
                    .putLong(PRO_APP_VERSION_UPDATED_TIME_KEY, System.currentTimeMillis()).apply()

                fetchAppVersionAsync()
            }
        }else{
            if ((getDefaultSharedPreferences(context)
                    .getLong(
                        CONSUMER_VERSION_UPDATED_TIME_KEY,
                        System.currentTimeMillis()
                    ) + VERSION_CHECK_INTERVAL_MS <= System.currentTimeMillis()) || force)
            {
                getDefaultSharedPreferences(context).edit()
                    .putLong(CONSUMER_VERSION_UPDATED_TIME_KEY, System.currentTimeMillis()).apply()

                fetchAppVersionAsync()
            }
        }

    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun fetchAppVersionAsync() {
        // The request runs on the IO dispatcher, and its result is handled on Main so that
        // mValueMap and the LiveData are only touched from the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val response = networkService.fetchAppVersionAsync()
            withContext(Dispatchers.Main) { // Switches context to Main
                if (response is NetworkRequestResult.Success) {
                    val body = response.data

                    val responseBody =
                        JsonParser.parseString(String(body.bytes())).asJsonObject
                    val entrySet: Set<Map.Entry<String, JsonElement>> =
                        responseBody.entrySet()
                    for ((key, json) in entrySet) {
                        // Every top-level value must be a JSON array; asJsonArray throws for any
                        // other type.
                        mValueMap[key] = json.asJsonArray

                    }
                    val gson = Gson()
                    val appVersions: Array<AppVersionModel> = gson.fromJson(
                        mValueMap[KEY_APPS],
                        Array<AppVersionModel>::class.java
                    )
                    // Only Android entries are kept; the first whose appId equals this package
                    // name supplies the minimum version, and with no match the saved value stays
                    // unchanged.
                    val list = appVersions.asList().filter {
                        it.os == OS_ANDROID
                    }
                    if (userManager.isProApp()) {
                        list.firstOrNull { it.appId == context.packageName }
                            ?.let { saveMinVersion(PRO_APP_VERSION_KEY, it.minVersion) }
                    } else {
                        list.firstOrNull { it.appId == context.packageName }
                            ?.let { saveMinVersion(CONSUMER_VERSION_KEY, it.minVersion) }
                    }
                    // The main screen observes this to show the forced-upgrade message, under the
                    // same condition that sign-in checks.
                    isAppVersionDeprecated.value = isAppVersionDeprecated() || checkFeatureFlag()
                }
            }
        }
    }

    private fun saveMinVersion(key: String, minVersion: String) {
        getDefaultSharedPreferences(context).edit().putString(key, minVersion).apply()
    }

    override fun getAppInfo(): AppInfoProps {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            0
        )
        val versionName = packageInfo.versionName
        // longVersionCode exists from API 28 on; older devices fall back to the int versionCode.
        val versionCode: Number =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode
        return AppInfoProps(versionName, versionCode)
    }

    // Indexes 0 to 2 are fixed versions selectable through the feature flag;
    // index 3 holds the stored minimum version of this app.
    override fun getAppVersionProps(): ArrayList<AppVersion> {

        // Read from preferences on every call, so it reflects the latest saved minimum; before any
        // successful fetch it holds the empty default.
        val appVersion =
            if (userManager.isProApp()) AppVersion(
                versionValue = getDefaultSharedPreferences(context).getString(
                    PRO_APP_VERSION_KEY,
                    ""
                ) ?: "",
                versionType = AppVersionType.CURRENT,
                index = 3
            ) else AppVersion(
                versionValue = getDefaultSharedPreferences(context).getString(
                    CONSUMER_VERSION_KEY,
                    ""
                ) ?: "",
                versionType = AppVersionType.CURRENT,
                index = 3
            )

        val fake1 = AppVersion(versionValue = "", versionType = AppVersionType.NONE, index = 0)
        val fake2 = AppVersion(versionValue = "1.1.1", versionType = AppVersionType.PAST, index = 1)
        val fake3 =
            AppVersion(versionValue = "123.30.7", versionType = AppVersionType.FUTURE, index = 2)

        return arrayListOf(fake1, fake2, fake3, appVersion)
    }

    /**
     * Uses the key of the current build type, so pro and consumer builds each compare against
     * their own saved minimum.
     */
    override fun isAppVersionDeprecated(): Boolean {
        return if (userManager.isProApp()) {
            compareAppVersion(getDefaultSharedPreferences(context).getString(
                PRO_APP_VERSION_KEY,
                ""
            ) ?: "")
        } else {
            compareAppVersion(getDefaultSharedPreferences(context).getString(
                CONSUMER_VERSION_KEY,
                ""
            ) ?: "")
        }
    }

    /**
     * Pro and consumer keys are kept apart so that each build type stores its own minimum version
     * and its own last-fetch time.
     */
    companion object {
        private const val PRO_APP_VERSION_KEY = "pro_version"
        private const val CONSUMER_VERSION_KEY = "consumer_version"
        private const val PRO_APP_VERSION_UPDATED_TIME_KEY = "pro_version_updated_time"
        private const val CONSUMER_VERSION_UPDATED_TIME_KEY = "consumer_version_updated_time"

        // 4 hours
        private const val VERSION_CHECK_INTERVAL_MS = 14_400_000L
        private const val KEY_APPS = "apps"
        private const val OS_ANDROID = "android"
    }
}
