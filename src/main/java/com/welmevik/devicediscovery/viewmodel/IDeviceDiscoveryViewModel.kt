package com.welmevik.devicediscovery.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The add-device activity's title, which each step sets.
 */
interface IDeviceDiscoveryViewModel {
    val toolbarTitle: MutableLiveData<String>
}
