/*
 * Declares group-keyed address reads and saves that return nothing. Callers watch the three
 * exposed LiveData for the address, follow-up events and network state.
 */
package com.welmevik.systemprofile.list.address.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.systemprofile.SystemProfileViewModelEvent

/**
 * Reads and saves the address of a system; results arrive through the LiveData.
 */
interface IUpdateAddressRepository {
    val addressObservable: MutableLiveData<Address>
    val actionObservable: MutableLiveData<SystemProfileViewModelEvent>
    val repositoryStates: MutableLiveData<NetworkState>

    fun fetchAddress(groupId: String)
    fun updateAddress(groupId: String, addressRequest: AddressRequest)
}
