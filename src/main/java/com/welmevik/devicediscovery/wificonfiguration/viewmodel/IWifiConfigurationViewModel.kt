package com.welmevik.devicediscovery.wificonfiguration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The Wi-Fi form as its layout binds it: network name, security (spinner position), passphrase,
 * their error labels, the loader, and Connect.
 */
interface IWifiConfigurationViewModel {
    val ssid: MutableLiveData<String>
    val passphrase: MutableLiveData<String>
    val securitySelectedPosition: MutableLiveData<Int>
    val passphraseVisibility: MutableLiveData<Boolean>
    val loaderVisibility: MutableLiveData<Boolean>
    val ssidErrorLabel: LiveData<String?>
    val passphraseErrorLabel: LiveData<String?>
    fun connectNetworkManually(isNetworkConfirmed: Boolean)
}
