/*
 * Fetches a device's local IP and a group's device list through INetworkService and exposes the
 * results as LiveData. Each request runs in a GlobalScope coroutine off the main thread, then
 * switches to Dispatchers.Main to publish its result. getDeviceList also moves repositoryStates
 * through LOADING and then SUCCESS or ERROR_LOADING, while getLocalIp only updates
 * localIpResponse. Device lists are wrapped in Event before being published.
 */
package com.welmevik.devicelist.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.LocalIPResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListRepository(private val networkService: INetworkService) :
    IDeviceListRepository {

    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: MutableLiveData<NetworkState>
        get() = mRepositoryStates

    private val mLocalIpResponse = MutableLiveData<LocalIPResponse>()
    override val localIpResponse: MutableLiveData<LocalIPResponse>
        get() = mLocalIpResponse


    private val mDeviceListObserver = MutableLiveData<Event<List<CloudDevice>>>()
    override val deviceList: MutableLiveData<Event<List<CloudDevice>>>
        get() = mDeviceListObserver

    override fun getLocalIp(deviceId: String?) {
        Log.d("testWifiPairing::DeviceListRepository::getLocalIp()::", "deviceId:: $deviceId")
        GlobalScope.launch(Dispatchers.IO) {
            // A null deviceId is sent as an empty string instead of skipping the request.
            val deferredResult = networkService.fetchForLocalIp(deviceId.orEmpty())
            withContext(Dispatchers.Main) {
                if (deferredResult is NetworkRequestResult.Success) {
                    Log.d(
                        "testWifiPairing::DeviceListRepository::getLocalIp()::",
                        "Status:: Success"
                    )

                    mLocalIpResponse.value = deferredResult.data
                } else {
                    Log.d(
                        "testWifiPairing::DeviceListRepository::getLocalIp()::",
                        "Status:: Not Success"
                    )
                    // Any non-Success result still publishes a fixed fallback response, so
                    // observers always receive a value.
                    mLocalIpResponse.value = LocalIPResponse("", 8888)
                }
            }
        }
    }

    override fun getDeviceList(groupId: String) {
        // This uses setValue before the launch, so getDeviceList must be called on the main
        // thread.
        mRepositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.Default) {
            val deferredResult = networkService.fetchDeviceList(groupId)
            withContext(Dispatchers.Main) {
                if (deferredResult is NetworkRequestResult.Success) {
                    // postValue defers delivery, so observers can see SUCCESS before the new list
                    // arrives.
                    mDeviceListObserver.postValue(Event(deferredResult.data))
                    mRepositoryStates.value = NetworkState.SUCCESS
                } else if (deferredResult is NetworkRequestResult.Error) {
                    mRepositoryStates.value = NetworkState.ERROR_LOADING
                }
            }
        }
    }

}
