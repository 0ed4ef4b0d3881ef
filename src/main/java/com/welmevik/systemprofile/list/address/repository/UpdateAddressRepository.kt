package com.welmevik.systemprofile.list.address.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
*  UpdateAddressRepository to populate and update the addresses on server
*   @param networkService instance of INetworkService to be used in repository
* */
class UpdateAddressRepository(private val networkService: INetworkService) :
    IUpdateAddressRepository {  //Address repository to collect the response and update live data accordingly

    private val mAddressObservable: MutableLiveData<Address> = MutableLiveData()
    override val addressObservable: MutableLiveData<Address> = mAddressObservable

    private val mActionObservable: MutableLiveData<SystemProfileViewModelEvent> = MutableLiveData()
    override val actionObservable: MutableLiveData<SystemProfileViewModelEvent> = mActionObservable

    private val mRepositoryStates: MutableLiveData<NetworkState> = MutableLiveData()
    /**
     * Set only by fetchAddress when a system matches the groupId. While it is null, updateAddress
     * creates a new address instead of updating one.
     */
    private var addressId: String? = null
    override val repositoryStates: MutableLiveData<NetworkState> = mRepositoryStates

    /*
    * fetch address - Fetch the address of the systems form the server
    *
    * @param groupId of the system to be retrieved
    * */
    override fun fetchAddress(groupId: String) {
        // Uses setValue, so this method must be called on the main thread.
        mRepositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchSystemsConsumerAsync()
            // Switch to the main thread because the LiveData values below are set with setValue.
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    // Every system is checked. If several match, the last one wins. If none match,
                    // the address and addressId keep their earlier values.
                    result.data.systems.forEach {
                        if (it.id == groupId) {  // Update the address , onServerResponse with groupId of system
                            mAddressObservable.value = it.address
                            this@UpdateAddressRepository.addressId = it.addressId
                        }
                    }
                    mRepositoryStates.postValue(NetworkState.SUCCESS)
                } else {
                    mRepositoryStates.postValue(NetworkState.ERROR_LOADING)
                }
            }
        }
    }

    /*
    * updateAddress - update the address on server
    *
    * @param groupId of the system to be updated
    * @param  addressRequest object of Address to be updated on server
    * */
    override fun updateAddress(groupId: String, addressRequest: AddressRequest) {
        mRepositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            // The first field is filled from the addressId of the last fetch, not from
            // addressRequest.
            val request = AddressRequest(
                addressId,
                addressRequest.city,
                addressRequest.lineOne,
                addressRequest.lineTwo,
                addressRequest.postalCode,
                addressRequest.region,
                addressRequest.country
            )
            // Update the existing address when one is known, otherwise create a new one
            val result = addressId?.let {
                networkService.updateSystemAddress(request, groupId)
            } ?: networkService.createSystemAddress(request, groupId)
            withContext(Dispatchers.Main) {
                // Only a successful result emits the address-updated action. An error changes the
                // network state alone.
                when (result) {
                    is NetworkRequestResult.Success, NetworkRequestResult.SuccessWithoutBody -> {
                        mRepositoryStates.value = NetworkState.SUCCESS
                        mActionObservable.value =
                            SystemProfileViewModelEvent.ACTION_SYSTEM_ADDRESS_UPDATED
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                    else -> {
                        mRepositoryStates.value = NetworkState.SUCCESS
                    }
                }
            }
        }
    }
}
