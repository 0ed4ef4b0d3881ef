/*
 * Turns the rename repository's NetworkState stream into loader visibility and one-off screen
 * events. The init block registers repositoryStates as a source of actionObservable. LOADING then
 * shows the loader, while SUCCESS and ERROR_LOADING each emit an Event and hide it.
 */
package com.welmevik.systemprofile.list.name.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState.ERROR_LOADING
import com.welmevik.core.utils.NetworkState.LOADING
import com.welmevik.core.utils.NetworkState.SUCCESS
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.SystemProfileViewModelEvent.ACTION_SYSTEM_NAME_UPDATED
import com.welmevik.systemprofile.SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE
import com.welmevik.systemprofile.list.name.repository.ISystemNameRepository

class SystemNameViewModel(
    val repository: ISystemNameRepository,
    val connectionService: IConnectionService,
    val validator: IValidator
) : ViewModel(), ISystemNameViewModel {

    override val systemName: MutableLiveData<String?> = MutableLiveData()
    override val systemNameErrorLabel: MutableLiveData<String?> = MutableLiveData()
    override val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * A MediatorLiveData only runs its source callbacks while it has an active observer, so the
     * loader and events update only while something observes this.
     */
    val actionObservable = MediatorLiveData<Event<SystemProfileViewModelEvent>>()

    init {
        actionObservable.addSource(repository.repositoryStates) {
            when (it) {
                LOADING -> {
                    loaderVisibility.value = true
                }

                SUCCESS -> {
                    // The event is set before the loader is hidden, so actionObservable observers
                    // are notified first.
                    actionObservable.value = Event(ACTION_SYSTEM_NAME_UPDATED)
                    loaderVisibility.value = false
                }

                ERROR_LOADING -> {
                    actionObservable.value = Event(SHOW_ERROR_MESSAGE)
                    loaderVisibility.value = false
                }

                else -> {
                    loaderVisibility.value = false
                }
            }
        }
    }
}
