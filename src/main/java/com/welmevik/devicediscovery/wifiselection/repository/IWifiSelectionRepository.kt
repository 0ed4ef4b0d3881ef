/*
 * Contract for fetching a device's Wi-Fi network list and exposing both the result and the loading
 * state as observable LiveData.
 */
package com.welmevik.devicediscovery.wifiselection.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.response.local.WifiNetworkResponse

interface IWifiSelectionRepository {
    val wifiSelectionList: MutableLiveData<WifiNetworkResponse>
    val repositoryStates: MutableLiveData<WifiNetworkRepositoryState>
    fun fetchWifiNetworkList(deviceId: String)
}
