/*
 * Sends a disconnect request for a group and user on an IO coroutine and publishes progress as
 * NetworkState LiveData. disconnectSystem sets LOADING, then SUCCESS or ERROR_LOADING on the main
 * thread. On success, a second IO coroutine also clears that group's devices from local
 * persistence.
 */
package com.welmevik.systemprofile.list.disconnectsystem.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DisconnectSystemRepository (
    private val networkService: INetworkService,
    private val devicePersistence: IDeviceDatabaseProvider
) :IDisconnectSystemRepository {
    private val mRepositoryStates: MutableLiveData<NetworkState> = MutableLiveData()
    override val repositoryStates: MutableLiveData<NetworkState>
        get() = mRepositoryStates

    override fun disconnectSystem(groupId: String, userId: String) {
        // LiveData.value may only be set on the main thread, so callers must invoke this from
        // there.
        mRepositoryStates.value = NetworkState.LOADING

        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.disconnectSystem(groupId, userId)
            // Switches back to Main because the state updates below use the main-thread-only value
            // setter.
            withContext(Dispatchers.Main) {
                // A result that is neither a success nor an Error leaves the state at LOADING.
                if (result is NetworkRequestResult.Success || result == NetworkRequestResult.SuccessWithoutBody) {
                    mRepositoryStates.value = NetworkState.SUCCESS
                    // The system is gone on the server, so drop its devices from the local database too
                    GlobalScope.launch(Dispatchers.IO) {
                        (devicePersistence.deviceDao).deleteDeviceByGroupId(groupId)
                    }
                } else if (result is NetworkRequestResult.Error) {
                    mRepositoryStates.value = NetworkState.ERROR_LOADING
                }
            }
        }
    }
}
