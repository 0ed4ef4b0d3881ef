/*
 * Exposes the version check to callers: a rate-limited fetch, synchronous checks against saved or
 * flag-selected versions, and a LiveData that reports the outcome of each successful fetch.
 */
package com.welmevik.core.utils.services.appversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.services.appversion.props.AppInfoProps
import com.welmevik.core.utils.services.appversion.props.AppVersion

interface IAppVersionService {
    val featureFlagSelectedValue: MutableLiveData<Int>

    fun checkFeatureFlag(): Boolean

    fun fetchAppVersion(forceFetch: Boolean = false)
    fun getAppInfo(): AppInfoProps
    fun getAppVersionProps(): ArrayList<AppVersion>
    val isAppVersionDeprecated: LiveData<Boolean>
    fun isAppVersionDeprecated(): Boolean
}
