package com.welmevik.devicediscovery.pairing.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * What the pairing and Wi-Fi settings layouts read: whether Retry and Help are shown.
 */
interface IDevicePairingViewModel {
    val retryVisibility: MutableLiveData<Boolean>
    val helpVisibility: MutableLiveData<Boolean>
}
