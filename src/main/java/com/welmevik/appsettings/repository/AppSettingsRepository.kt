/*
 * Logs the user out and reports progress through a LiveData of NetworkState. Local data is cleared
 * at once, then push deregistration runs on an IO coroutine. The outcome is posted back on the
 * main thread. Observers see LOADING first, then SUCCESS, which also resets the preferred-theme
 * flag, or ERROR_LOADING.
 */
package com.welmevik.appsettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppSettingsRepository(
    private val networkService: INetworkService,
    private val groupManager: IGroupPrefManager,
    private val userDataManager: IUserDataManager
) : IAppSettingsRepository {
    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: MutableLiveData<NetworkState>
        get() = mRepositoryStates

    override fun logOut() {
        // Assigning value is synchronous and has to happen on the main thread, so logOut must be
        // called from it.
        mRepositoryStates.value = NetworkState.LOADING
        // Local data is gone before the request starts, so it stays cleared even when
        // deregistration fails.
        userDataManager.clearLocalData()
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.deregisterPushAsync()
            // Switching to Main is required because the LiveData value setter only accepts
            // main-thread calls.
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                        groupManager.setIsUserPreferredTheme(false)
                        mRepositoryStates.value = NetworkState.SUCCESS
                    }
                    is NetworkRequestResult.Error, NetworkRequestResult.Unauthorized -> mRepositoryStates.value = NetworkState.ERROR_LOADING
                }
            }
        }
    }
}
