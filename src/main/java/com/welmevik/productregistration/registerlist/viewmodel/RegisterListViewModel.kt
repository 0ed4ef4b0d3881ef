/*
 * Wraps the repository's registered list and its action outcomes for the list screen.
 * registeredList reads the repository's LiveData on each access rather than holding a copy.
 * actionObservable forwards each repository outcome as a new Event, alongside the register click.
 */
package com.welmevik.productregistration.registerlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.productregistration.registerlist.repository.IRegisterListRepository

/**
 * State of the registration list: the registered products from the cloud, the pending ones the
 * fragment keeps, the loaders, and the repository's outcomes as one-shot events.
 */
class RegisterListViewModel(
    val repository: IRegisterListRepository,
    val connectionService: IConnectionService
) : ViewModel(), IRegisterListViewModel {
    /**
     * These mutable backing fields are public, so code holding this class can set the loaders that
     * the interface exposes read-only.
     */
    val mLoaderVisibility = MutableLiveData<Boolean>()
    val mRefreshVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> get() = mLoaderVisibility
    override val refreshVisibility: MutableLiveData<Boolean> get() = mRefreshVisibility
    override val registeredList: LiveData<ArrayList<ProductRegistrationResponse>> get() = repository.registeredProductList
    val pendingRegisteredList = MutableLiveData<ArrayList<ProductRegistrationResponse>>()

    val actionObservable = MediatorLiveData<Event<RegisterListViewModelState>>().apply {
        addSource(repository.responseEventAction) { value = Event(it) }
    }

    /**
     * Posts on the same stream as the repository outcomes, so one observer handles both.
     */
    override fun onRegisterClick() {
        actionObservable.value = Event(RegisterListViewModelState.ACTION_MOVE_TO_SCANNER)
    }
}
