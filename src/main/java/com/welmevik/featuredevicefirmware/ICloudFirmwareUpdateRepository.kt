/*
 * Defines the repository the firmware update view model relies on. Every function returns Unit, so
 * results reach callers only through the exposed LiveData: firmware status, upload progress,
 * discovered network services, network state and device scanner state. The commands cover
 * requesting and starting a cloud update, fetching update state, checking a device locally and
 * searching for a service.
 */
package com.welmevik.featuredevicefirmware

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.response.FirmwareStatusResponse
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import java.util.concurrent.CopyOnWriteArrayList

interface ICloudFirmwareUpdateRepository {
    val firmwareStatusObservable: MutableLiveData<FirmwareStatusResponse>
    val uploadProgress: MutableLiveData<Int>
    /**
     * CopyOnWriteArrayList lets observers iterate the list while entries are being added.
     */
    val serviceList: LiveData<CopyOnWriteArrayList<NsdServiceInfo>>
    fun requestUpdateCloudFirmware(deviceId: String, slaveId: Int)
    fun updateCloudFirmware(deviceId: String, slaveId: Int)
    fun fetchUpdateState(deviceId: String, slaveDeviceId: Int)
    val networkState: MutableLiveData<NetworkState>
    val deviceScannerState: MediatorLiveData<DeviceScanningManagerState>
    fun checkForDeviceLocally(port: Int, localIp: String, deviceId: String)
    fun searchService(query: String)
}
