package com.welmevik.devicediscovery.scanning.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModelEvent
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState

/**
 * Devices found on the local network, each marked with whether it already belongs to a system.
 */
interface IDeviceScanningRepository {
    val deviceScanningStates: LiveData<DeviceScanningManagerState?>
    val deviceScanningEvent: MediatorLiveData<Event<DeviceScanningViewModelEvent>>
    val deviceList: MutableLiveData<List<DeviceProps>>
    fun searchService(groupId: String, systemType: String)
}
