/*
 * Keeps the app settings screen's UI state in LiveData: the toolbar title and navigation
 * visibility, the environment index read from networkSettings at construction, and loader
 * visibility. The init block feeds repository states into actionObservable, turns them into loader
 * visibility, and forwards only ERROR_LOADING, wrapped in an Event.
 */
package com.welmevik.appsettings.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.appsettings.repository.IAppSettingsRepository
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.INetworkSettingsProvider

class AppSettingsViewModel(
    private val networkSettings: INetworkSettingsProvider,
    override val repository: IAppSettingsRepository
) : ViewModel(), IAppSettingsViewModel {
    override var toolbarTitle: MutableLiveData<String> = MutableLiveData()
    override val toolbarNavVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    override val envType: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = networkSettings.getEnvironmentIndex()
    }

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    private val isDataAvailable = MutableLiveData(true)
    val actionObservable = MediatorLiveData<Event<NetworkState>>()

    init {
        // MediatorLiveData observes this source only while actionObservable has an active
        // observer, so the loader updates only if the view observes actionObservable.
        actionObservable.addSource(repository.repositoryStates) { networkState ->
            networkState.let {
                when (it) {
                    NetworkState.LOADING -> mLoaderVisibility.value = true
                    NetworkState.ERROR_LOADING -> {
                        mLoaderVisibility.value = false
                        // LOADING and SUCCESS only toggle the loader, while errors also reach
                        // actionObservable's observers.
                        actionObservable.value = Event(NetworkState.ERROR_LOADING)
                    }
                    NetworkState.SUCCESS -> mLoaderVisibility.value = false
                    else -> {}

                }
            }
        }
    }

}
