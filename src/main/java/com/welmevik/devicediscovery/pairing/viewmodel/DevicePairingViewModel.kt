/*
 * Holds the pairing screen state as LiveData, with device and devicePairingState shared with the
 * repository so observers see what the repository posts. The other flags are owned here, start as
 * false, and are not written by this class.
 */
package com.welmevik.devicediscovery.pairing.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.devicediscovery.pairing.repository.DevicePairingState
import com.welmevik.devicediscovery.pairing.repository.IDevicePairingRepository
import com.welmevik.devicediscovery.props.DeviceProps

class DevicePairingViewModel(
    val repository: IDevicePairingRepository
) : ViewModel() , IDevicePairingViewModel {

    /**
     * Read once at construction, so this keeps the repository's LiveData object from that moment
     * rather than re-reading the property.
     */
    val device: MutableLiveData<DeviceProps> = repository.device

    val isDirectPairing: MutableLiveData<Boolean> = MutableLiveData(false)
    val isVerifyPairing: MutableLiveData<Boolean> = MutableLiveData(false)
    override val retryVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    override val helpVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    val isOfflineToken: MutableLiveData<Boolean> = MutableLiveData(false)
    val isReconfigurationPairing: MutableLiveData<Boolean> = MutableLiveData(false)
    val devicePairingState: MediatorLiveData<DevicePairingState> = repository.devicePairingState
}
