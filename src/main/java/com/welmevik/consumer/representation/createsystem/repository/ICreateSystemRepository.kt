package com.welmevik.consumer.representation.createsystem.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.request.AddDeviceRequest

/**
 * Connects a discovered device to the cloud as a new system; the outcome arrives in repositoryStates.
 */
interface ICreateSystemRepository {
    val repositoryStates: MutableLiveData<NetworkState>
    fun connectSystem(request: AddDeviceRequest)
}
