package com.welmevik.scheduling.smarthomemode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.network.model.common.SmartHomeMode
import com.welmevik.scheduling.smarthomemode.repository.ISmartHomeModeRepository
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState

/**
 * The away-from-home switch: the system mode read from and set on the cloud. Without a network
 * nothing is sent and noNetwork turns true.
 */
class SmartHomeModeViewModel(
    val repository: ISmartHomeModeRepository,
    private val connectionService: IConnectionService
) : ViewModel(), ISmartHomeModeViewModel {

    private val mLoaderVisibility = MediatorLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    val noNetwork = MutableLiveData<Boolean>()

    val systemMode: LiveData<SmartHomeMode> = repository.systemModeObservable

    init {
        mLoaderVisibility.addSource(repository.repositoryState) {
            mLoaderVisibility.value = it == SmartHomeModeRepositoryState.REQUEST_START
        }
    }

    fun fetchSystemMode(groupId: String) {
        if (connectionService.isNetworkAvailable()) {
            repository.fetchSystemMode(groupId)
        } else {
            noNetwork.value = true
        }
    }

    /** Away on: AWAY; off: back to DEFAULT. The mode is read again after it is set. */
    fun setAwayFromHome(groupId: String, isAway: Boolean) {
        if (connectionService.isNetworkAvailable()) {
            repository.updateAwayFromHomeMode(groupId, if (isAway) SmartHomeMode.AWAY else SmartHomeMode.DEFAULT)
        } else {
            noNetwork.value = true
        }
    }
}
