package com.welmevik.featuredevicefirmware

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Every function returns Unit. Status, progress, network state and found services arrive through
 * the LiveData members.
 */
interface ICloudFirmwareUpdateRepository {
    val firmwareStatusObservable: MutableLiveData<String>
    val uploadProgress: MutableLiveData<Int>
    /**
     * CopyOnWriteArrayList lets observers iterate while another thread adds services.
     */
    val serviceList: LiveData<CopyOnWriteArrayList<NsdServiceInfo>>
    fun requestUpdateCloudFirmware(systemId: String, deviceType: Int)
    fun updateCloudFirmware(systemId: String, deviceType: Int)
    fun fetchUpdateState(systemId: String, deviceType: Int)
    val networkState: MutableLiveData<Boolean>
    val deviceScannerState: MediatorLiveData<DeviceScanningManagerState>
    fun checkForDeviceLocally(port: Int, localIp: String, serialNumber: String)
    fun searchService(serialNumber: String)
}
