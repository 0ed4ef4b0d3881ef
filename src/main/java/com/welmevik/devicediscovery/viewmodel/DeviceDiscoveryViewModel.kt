package com.welmevik.devicediscovery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the add-device steps: the title, and whether the phone joined the device's Wi-Fi and
 * the device's Wi-Fi is being configured again.
 */
class DeviceDiscoveryViewModel : ViewModel(), IDeviceDiscoveryViewModel {
    override val toolbarTitle = MutableLiveData<String>().apply { value = "" }
    val isWifiConnected = MutableLiveData<Boolean>().apply { value = false }
    val isWifiReconfiguration = MutableLiveData<Boolean>().apply { value = false }
}
