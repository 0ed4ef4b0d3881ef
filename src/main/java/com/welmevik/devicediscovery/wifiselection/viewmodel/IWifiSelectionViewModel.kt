package com.welmevik.devicediscovery.wifiselection.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * What the Wi-Fi selection layouts read: whether the list is being refreshed.
 */
interface IWifiSelectionViewModel {
    val showRefreshProgress: MutableLiveData<Boolean>
}
