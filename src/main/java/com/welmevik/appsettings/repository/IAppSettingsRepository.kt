/*
 * Settings data source whose only action, logOut, reports its progress through repositoryStates.
 */
package com.welmevik.appsettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState

interface IAppSettingsRepository {
    val repositoryStates: MutableLiveData<NetworkState>
    fun logOut()
}
