package com.welmevik.devicelist.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.LocalIPResponse

/**
 * The devices of a system from the cloud, and the LAN address of its main device.
 */
interface IDeviceListRepository {
    val repositoryStates: MutableLiveData<NetworkState>
    val localIpResponse: MutableLiveData<LocalIPResponse>
    val deviceList: MutableLiveData<Event<List<CloudDevice>>>
    fun getLocalIp(deviceId: String?)
    fun getDeviceList(groupId: String)
}
