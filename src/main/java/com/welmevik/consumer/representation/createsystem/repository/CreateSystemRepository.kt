/*
 * Sends an add-device request and reports its progress through repositoryStates. LOADING is set at
 * once on the calling thread; the request then runs on the IO dispatcher, and SUCCESS or
 * ERROR_LOADING is posted back.
 */
package com.welmevik.consumer.representation.createsystem.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.AddDeviceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateSystemRepository(private val networkService: INetworkService) : ICreateSystemRepository {
    override val repositoryStates = MutableLiveData<NetworkState>()

    override fun connectSystem(request: AddDeviceRequest) {
        // setValue must run on the main thread, so connectSystem has to be called from it. The
        // results use postValue because they arrive on the IO thread.
        repositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // Any result other than Success, whatever its kind, becomes ERROR_LOADING.
            when (networkService.addDeviceAsync(request)) {
                is NetworkRequestResult.Success -> repositoryStates.postValue(NetworkState.SUCCESS)
                else -> repositoryStates.postValue(NetworkState.ERROR_LOADING)
            }
        }
    }
}
