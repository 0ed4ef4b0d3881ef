/*
 * Exposes the repository's Wi-Fi network list and turns its loading states into a refresh-progress
 * flag. The mediator observes repository states: LOADING sets the flag true, LOADING_FINISH sets
 * it false, and any other state leaves it unchanged.
 */
package com.welmevik.devicediscovery.wifiselection.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.wifiselection.repository.IWifiSelectionRepository
import com.welmevik.devicediscovery.wifiselection.repository.WifiNetworkRepositoryState

class WifiSelectionViewModel(val repository: IWifiSelectionRepository, val connectionService: IConnectionService) : ViewModel(), IWifiSelectionViewModel {

    val wifiSelectionList = repository.wifiSelectionList

    val mRefreshVisibility = MutableLiveData<Boolean>()
    override val showRefreshProgress: MutableLiveData<Boolean> = mRefreshVisibility

    /**
     * A MediatorLiveData only observes its sources while it is itself active, so the refresh flag
     * updates only while something observes mediatorLiveData.
     */
    val mediatorLiveData = MediatorLiveData<Int>().apply {
        addSource(repository.repositoryStates) {
            when (it) {
                WifiNetworkRepositoryState.LOADING -> mRefreshVisibility.value = true
                WifiNetworkRepositoryState.LOADING_FINISH -> mRefreshVisibility.value = false
                else -> {}
            }
        }

    }

}
