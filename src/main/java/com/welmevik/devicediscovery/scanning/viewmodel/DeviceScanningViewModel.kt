/*
 * Connects the scanning screen to the scanning repository. Scan results, state and events come
 * straight from the repository's LiveData. User actions either start a scan or post an event into
 * that shared deviceScanningEvent. A device tap is passed on through deviceProps only when the
 * connection service reports a network.
 */
package com.welmevik.devicediscovery.scanning.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.repository.IDeviceScanningRepository

class DeviceScanningViewModel(
    private val repository: IDeviceScanningRepository,
    private val connectionService: IConnectionService
) : ViewModel(), IDeviceScanningViewModel {
    /**
     * These are the repository's own LiveData objects, not copies, so repository updates reach
     * this view model's observers directly.
     */
    val deviceList = repository.deviceList
    val deviceScanningEvent = repository.deviceScanningEvent
    val deviceScanningStates = repository.deviceScanningStates
    val deviceProps = MutableLiveData<DeviceProps>()

    override fun onDeviceItemClicked(props: DeviceProps) {
        // Without a network, the tap becomes a NO_INTERNET_CONNECTION event and deviceProps keeps
        // its previous value.
        if (connectionService.isNetworkAvailable()) {
            this.deviceProps.value = props
        } else {
            deviceScanningEvent.value = Event(DeviceScanningViewModelEvent.NO_INTERNET_CONNECTION)
        }
    }

    /**
     * Starts a scan of the local network; found devices arrive through deviceList.
     */
    fun searchService(groupId: String, systemType: String) = repository.searchService(groupId, systemType)

    override fun onHelpClick() {
        deviceScanningEvent.value = Event(DeviceScanningViewModelEvent.SHOW_HELP_MESSAGE)
    }

    override fun onManualConnectionInfoClick() {
        deviceScanningEvent.value = Event(DeviceScanningViewModelEvent.ACTION_CONNECTION_INFO)
    }

}
