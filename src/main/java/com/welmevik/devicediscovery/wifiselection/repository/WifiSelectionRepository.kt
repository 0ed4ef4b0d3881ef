/*
 * Loads the Wi-Fi networks a device reports. It first looks up the stored device to get its
 * pairing token and serial number, then calls the local service. Observers receive the result and
 * the LOADING/LOADING_FINISH states through LiveData.
 */
package com.welmevik.devicediscovery.wifiselection.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.model.response.local.WifiNetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class WifiSelectionRepository(
    private val localService: ILocalService,
    private val groupManager: IGroupPrefManager,
    private val devicePersistence: IDeviceDatabaseProvider,
) : IWifiSelectionRepository {

    override val wifiSelectionList = MutableLiveData<WifiNetworkResponse>()
    private var device: DeviceEntity? = null
    override val repositoryStates = MutableLiveData<WifiNetworkRepositoryState>()

    override fun fetchWifiNetworkList(deviceId: String) {
        // Posted first, so observers show loading before the background lookup begins.
        repositoryStates.postValue(WifiNetworkRepositoryState.LOADING)
        GlobalScope.launch(Dispatchers.IO) {
            device = devicePersistence.getDeviceDao()
                .getDevice(deviceId, System.currentTimeMillis())

            val pairingToken = device?.pairingToken.orEmpty()
            // With no stored device, the token is empty and deviceId stands in as the serial
            // number.
            val serialNumber = device?.serialNumber ?: deviceId

            val responseData = localService.fetchWifiNetworks(pairingToken, serialNumber)

            // Setting LiveData.value is allowed only on the main thread, so the result is
            // delivered there. A non-Success result changes nothing, and the state stays at
            // LOADING.
            withContext(Dispatchers.Main) {
                if (responseData is NetworkRequestResult.Success) {
                    wifiSelectionList.value = responseData.data
                    repositoryStates.postValue(WifiNetworkRepositoryState.LOADING_FINISH)
                }
            }
        }
    }
}
