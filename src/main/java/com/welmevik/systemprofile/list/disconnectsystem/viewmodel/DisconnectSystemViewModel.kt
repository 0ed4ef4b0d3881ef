/*
 * Turns the disconnect repository's network states into loader visibility and single events for
 * the view. The mediator subscribes to repository.repositoryStates in init. Because it is a
 * MediatorLiveData, states only arrive while something observes actionObservable. LOADING shows
 * the loader. ERROR_LOADING emits an error event and SUCCESS a disconnected event, and both hide
 * the loader.
 */
package com.welmevik.systemprofile.list.disconnectsystem.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.list.disconnectsystem.repository.IDisconnectSystemRepository

class DisconnectSystemViewModel(
    val repository: IDisconnectSystemRepository,
    val connectionService: IConnectionService
) : ViewModel(), IDisconnectSystemViewModel {

    override val systemName: MutableLiveData<String> = MutableLiveData()
    override val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The view observes this for outcomes; it is the only thing keeping the repository source
     * active.
     */
    val actionObservable = MediatorLiveData<Event<SystemProfileViewModelEvent>>()

    init {
        actionObservable.addSource(repository.repositoryStates) { state ->
            when (state) {
                NetworkState.LOADING -> {
                    loaderVisibility.value = true
                }
                NetworkState.ERROR_LOADING -> {
                    actionObservable.value =
                        Event(SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE)
                    loaderVisibility.value = false
                }
                NetworkState.SUCCESS -> {
                    actionObservable.value =
                        Event(SystemProfileViewModelEvent.ACTION_SYSTEM_DISCONNECTED)
                    loaderVisibility.value = false
                }
                else -> {
                    // Any other NetworkState value only hides the loader and emits no event.
                    loaderVisibility.value = false
                }
            }
        }
    }
}
