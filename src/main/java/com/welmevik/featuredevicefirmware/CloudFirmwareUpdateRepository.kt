/*
 * Runs cloud firmware update calls and a local-IP device check on the IO dispatcher in
 * GlobalScope, then publishes each result to LiveData on the main thread. Firmware status
 * responses go to firmwareStatusObservable, and handleUpdateStatus turns them into an upload
 * progress percentage. Update requests map their result to networkState. Scanner state mirrors the
 * scanning manager's state through a MediatorLiveData, and the local check writes into that same
 * mediator. The wasInDownLoadingState flag persists across fetches, so progress stays at 100 once
 * a download or flash has been seen.
 */
package com.welmevik.featuredevicefirmware

import android.net.nsd.NsdServiceInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.NetworkState
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.FirmwareStatusResponse

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudFirmwareUpdateRepository(
    private val networkService: INetworkService,
    private val localService: ILocalService,
    private val deviceScannerManager: IDeviceScanningManager
) : ICloudFirmwareUpdateRepository {

    private val mFirmwareState = MutableLiveData<FirmwareStatusResponse>()
    override val firmwareStatusObservable: MutableLiveData<FirmwareStatusResponse> = mFirmwareState

    override val serviceList: LiveData<CopyOnWriteArrayList<NsdServiceInfo>> =
        deviceScannerManager.servicesList

    private val mUploadProgress = MutableLiveData<Int>()
    override val uploadProgress: MutableLiveData<Int> = mUploadProgress

    private val mNetworkState = MutableLiveData<NetworkState>()
    override val networkState: MutableLiveData<NetworkState> = mNetworkState

    /**
     * The mediator forwards every state from the scanning manager and also takes values set
     * directly by checkForDeviceLocally, so observers see both sources in one stream.
     */
    override val deviceScannerState =
        MediatorLiveData<DeviceScanningManagerState>().apply {
            this.addSource(deviceScannerManager.deviceScanningState) {
                this.value = it
            }
        }

    /**
     * Becomes true at the first downloading or flashing status with a sub status, and nothing in
     * this class sets it back to false.
     */
    private var wasInDownLoadingState = false

    // While downloading or flashing, the sub status holds the progress percentage
    private fun handleUpdateStatus(
        status: String?,
        subStatus: String
    ) {
        val progress =
            if (subStatus.isNotEmpty()
                && (status == FirmwareUpdateStates.FLASHING.value || status == FirmwareUpdateStates.DOWNLOADING.value)
            ) {
                wasInDownLoadingState = true
                // The sub status must be a numeric string here; for example, "42" gives a progress
                // of 42.
                subStatus.toInt()
            } else {
                // For example, after a flash reported 42, a later status with an empty sub status
                // gives 100, while a fresh repository that has never seen progress gives 0.
                if (wasInDownLoadingState) 100 else 0
            }
        mUploadProgress.value = progress
    }

    override fun fetchUpdateState(deviceId: String, slaveDeviceId: Int) {
        GlobalScope.launch(Dispatchers.IO) {

            val response = networkService.fetchCloudFirmwareUpdateStatus(deviceId)

            // LiveData.setValue must be called on the main thread, so results are applied only
            // after switching to Main.
            withContext(Dispatchers.Main) {
                if (response is NetworkRequestResult.Success) {
                    // A nonzero slave id takes progress from the matching slave entry, while the
                    // full response is still published. If no slave matches, progress keeps its
                    // last value. Zero selects the main device's own status fields.
                    if (slaveDeviceId != 0) {
                        mFirmwareState.value = response.data
                        response.data.slaves.find { it.slaveDeviceId == slaveDeviceId }?.apply {
                            handleUpdateStatus(this.fwUpdateStatus, this.fwUpdateSubStatus)
                        }
                    } else {
                        mFirmwareState.value = response.data
                        handleUpdateStatus(response.data.fwUpdateStatus, response.data.fwUpdateSubStatus)
                    }
                }
            }
        }
    }

    override fun updateCloudFirmware(deviceId: String, slaveId: Int) {
        GlobalScope.launch(Dispatchers.IO) {

            val response = networkService.updateCloudFirmware(deviceId, slaveId)

            withContext(Dispatchers.Main) {
                // Both success variants set SUCCESS and an error sets ERROR_LOADING. Any other
                // result leaves networkState unchanged.
                when (response) {
                    is NetworkRequestResult.Success -> {
                        mNetworkState.value = NetworkState.SUCCESS
                    }

                    is NetworkRequestResult.Error -> {
                        mNetworkState.value = NetworkState.ERROR_LOADING
                    }

                    NetworkRequestResult.SuccessWithoutBody -> {
                        mNetworkState.value = NetworkState.SUCCESS
                    }
                    else -> {}
                }
            }
        }
    }

    override fun requestUpdateCloudFirmware(deviceId: String, slaveId: Int) {
        GlobalScope.launch(Dispatchers.IO) {

            val response = networkService.requestUpdateCloudFirmware(deviceId, slaveId)

            withContext(Dispatchers.Main) {
                // Uses the same result-to-state mapping as updateCloudFirmware, writing to the
                // same networkState.
                when (response) {
                    is NetworkRequestResult.Success -> {
                        mNetworkState.value = NetworkState.SUCCESS
                    }

                    is NetworkRequestResult.Error -> {
                        mNetworkState.value = NetworkState.ERROR_LOADING
                    }

                    NetworkRequestResult.SuccessWithoutBody -> {
                        mNetworkState.value = NetworkState.SUCCESS
                    }
                    else -> {}
                }
            }
        }
    }

    override fun checkForDeviceLocally(port: Int, localIp: String, deviceId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Port 0 falls back to the default local port
            val url = if (port == 0) "https://$localIp:8888/" else "https://$localIp:$port/"
            // The shared local service's base URL is replaced before the fetch, so the request
            // goes to this IP and port.
            localService.url = url
            // postValue is used because this line still runs on the IO thread.
            deviceScannerState.postValue(DeviceScanningManagerState.DISCOVERING)
            val response = localService.fetchDevice("", deviceId)

            withContext(Dispatchers.Main) {
                if (response is NetworkRequestResult.Success) {
                    deviceScannerState.value = DeviceScanningManagerState.DEVICE_FOUND_OVER_LOCAL_IP
                } else if (response is NetworkRequestResult.Error) {
                    // Only 503 maps to NO_DEVICES. Any other error code, such as 401, still
                    // reports the device as found over local IP. A result that is neither success
                    // nor error leaves the state at DISCOVERING.
                    deviceScannerState.value = when (response.errorCode) {
                        503 -> DeviceScanningManagerState.NO_DEVICES
                        else -> DeviceScanningManagerState.DEVICE_FOUND_OVER_LOCAL_IP
                    }
                }
            }
        }
    }

    override fun searchService(query: String) {
        // Starts discovery on the scanning manager. Found services arrive through serviceList and
        // state changes through deviceScannerState.
        deviceScannerManager.discoverService()
    }
}
