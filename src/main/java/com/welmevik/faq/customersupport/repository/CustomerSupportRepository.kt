/*
 * Fetches system groups and submits contact forms through INetworkService, reporting progress
 * through one shared NetworkState LiveData. Each call sets LOADING on the caller's thread and runs
 * the request on the IO dispatcher in GlobalScope. It then switches to Main to publish the
 * outcome. Both operations write the same state, so overlapping calls interleave their states.
 */
package com.welmevik.faq.customersupport.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.network.model.response.GroupsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerSupportRepository(
    private val networkService: INetworkService
) : ICustomerSupportRepository {

    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: MutableLiveData<NetworkState> get() = mRepositoryStates
    private val mSystems = MutableLiveData<List<Group>>()
    override val systems: MutableLiveData<List<Group>> get() = mSystems

    override fun fetchSystem() {
        // LiveData.value is set synchronously and must be set on the main thread, so callers must
        // invoke these methods from it.
        mRepositoryStates.value = NetworkState.LOADING
        // GlobalScope ties the request to no lifecycle, so results are still published after the
        // caller goes away.
        GlobalScope.launch(Dispatchers.IO) {
            val serverResponse = networkService.fetchSystemsConsumerAsync()
            // Setting LiveData.value needs the main thread, hence the switch before publishing.
            withContext(Dispatchers.Main) {
                when (serverResponse) {
                    is NetworkRequestResult.Success -> {
                        // The cast assumes a success from this call carries a GroupsResponse.
                        // Systems are set before STOP, so state observers find the data already in
                        // place.
                        mSystems.value = (serverResponse.data as GroupsResponse).systems
                        mRepositoryStates.value = NetworkState.STOP
                    }
                    else -> {
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                }
            }
        }
    }

    override fun sendContactToCloud(request: UserContactFormRequest) {
        mRepositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val serverResponse = networkService.sendContactFormToCloud(request)
            withContext(Dispatchers.Main) {
                // A success with or without a body maps to SUCCESS, unlike fetchSystem, which
                // reports STOP. Any other result becomes ERROR_LOADING.
                when (serverResponse) {
                    is NetworkRequestResult.Success,
                    NetworkRequestResult.SuccessWithoutBody -> {
                        mRepositoryStates.value = NetworkState.SUCCESS
                    }
                    else -> {
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                }
            }
        }
    }
}
