/*
 * Sends a system rename through the network service and reports its progress on one NetworkState
 * LiveData. Each call emits LOADING synchronously. It then runs the request in a GlobalScope
 * coroutine on the IO dispatcher and posts SUCCESS or ERROR_LOADING from the result.
 */
package com.welmevik.systemprofile.list.name.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.NetworkState.ERROR_LOADING
import com.welmevik.core.utils.NetworkState.LOADING
import com.welmevik.core.utils.NetworkState.SUCCESS
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SystemNameRepository(private val networkService: INetworkService) : ISystemNameRepository {
    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: MutableLiveData<NetworkState> = mRepositoryStates

    override fun updateSystemName(
        groupId: String,
        name: String
    ) {
        // setValue needs the main thread, so callers must invoke this there; the background
        // branches use postValue instead.
        mRepositoryStates.value = LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // Both success kinds map to SUCCESS, while an Error or Unauthorized result maps to
            // ERROR_LOADING.
            when (networkService.changeSystemName(groupId, name)) {
                is NetworkRequestResult.Success, NetworkRequestResult.SuccessWithoutBody ->
                    mRepositoryStates.postValue(SUCCESS)

                is NetworkRequestResult.Error, NetworkRequestResult.Unauthorized ->
                    mRepositoryStates.postValue(ERROR_LOADING)
            }
        }
    }
}
