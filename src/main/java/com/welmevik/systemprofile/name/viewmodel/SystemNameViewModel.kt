/*
 * Holds the system-name screen state and turns repository states into loader visibility and action
 * events. At construction, the mediator subscribes to the repository's state LiveData. An internal
 * empty observer keeps it active until onCleared removes that observer. Every state shows or hides
 * the loader, and SUCCESS and ERROR_LOADING also publish an event on actionObservable.
 */
package com.welmevik.systemprofile.name.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.IOState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.validator.IValidator
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.name.repository.ISystemNameRepository

class SystemNameViewModel(
    private val repository: ISystemNameRepository,
    private val connectionService: IConnectionService,
    private val validator: IValidator
) : ViewModel(), ISystemNameViewModel {


    private val systemName = MutableLiveData<String?>()
    private val systemNameErrorLabel = MutableLiveData<String?>()
    private val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives a new Event for each finished request: ACTION_SYSTEM_NAME_UPDATED on SUCCESS, and
     * SHOW_ERROR_MESSAGE on ERROR_LOADING.
     */
    private val actionObservable = MediatorLiveData<Event<SystemProfileViewModelEvent?>?>()
    private val actionObserver = Observer<Event<SystemProfileViewModelEvent?>?> { }

    init {
        // The mediator observes repository states only while actionObservable has an active
        // observer, so an internal observer keeps it active until the view model is cleared.
        actionObservable.addSource(repository.getRepositoryStates()) { ioState: IOState ->
            when (ioState) {
                IOState.LOADING -> {
                    // The loader stays visible until a later state from the repository hides it.
                    loaderVisibility.value = true
                }

                IOState.SUCCESS -> {
                    actionObservable.value =
                        Event(SystemProfileViewModelEvent.ACTION_SYSTEM_NAME_UPDATED)
                    loaderVisibility.value = false
                }

                IOState.ERROR_LOADING -> {
                    actionObservable.value =
                        Event(SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE)
                    loaderVisibility.value = false
                }

                else -> {
                    // Any other state, such as CANCELED, only hides the loader and publishes no
                    // event.
                    loaderVisibility.value = false
                }
            }
        }
        actionObservable.observeForever(actionObserver)
    }

    override fun onCleared() {
        // Detaching the internal observer lets the mediator stop observing the repository once the
        // view model is gone.
        actionObservable.removeObserver(actionObserver)
        super.onCleared()
    }

    /**
     * It is returned as MutableLiveData, so callers can both read the entered name and write to
     * it.
     */
    override fun getSystemName(): MutableLiveData<String?> {
        return systemName
    }

    override fun getSystemNameErrorLabel(): MutableLiveData<String?> {
        return systemNameErrorLabel
    }

    override fun getLoaderVisibility(): MutableLiveData<Boolean> {
        return loaderVisibility
    }
}
