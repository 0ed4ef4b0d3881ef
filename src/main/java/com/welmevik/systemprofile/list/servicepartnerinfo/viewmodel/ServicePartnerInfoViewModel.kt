/*
 * Relays the repository's loading state and partner info into LiveData that the screen reads. In
 * init, both repository streams are added as sources of actionMediator. Network state sets
 * loaderVisibility and, for failure states, posts an event on actionMediator. Partner info is
 * copied into servicePartnerInfoProps.
 */
package com.welmevik.systemprofile.list.servicepartnerinfo.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.list.servicepartnerinfo.ServicePartnerInfoProps
import com.welmevik.systemprofile.list.servicepartnerinfo.repository.IServicePartnerInfoRepository

/**
 * Both repository streams are subscribed as soon as the instance is constructed, so the repository
 * must already expose them.
 */
class ServicePartnerInfoViewModel(
    val repository: IServicePartnerInfoRepository,
    val connectionService: IConnectionService
) : ViewModel(), IServicePartnerInfoViewModel {

    /**
     * Holds no value until the first network state arrives.
     */
    override val loaderVisibility = MutableLiveData<Boolean>()
    override val servicePartnerInfoProps = MutableLiveData<ServicePartnerInfoProps?>()
    /**
     * Keeps its last event, so an observer that subscribes again receives that event again.
     */
    val actionMediator = MediatorLiveData<SystemProfileViewModelEvent>()


    init {
        // Both sources feed only while actionMediator has an active observer; without one,
        // loaderVisibility and servicePartnerInfoProps never update.
        actionMediator.addSource(repository.networkState, object : Observer<NetworkState> {
            override fun onChanged(state: NetworkState) {
                // Every state except loading hides the loader; error, no network and not found
                // also post an event on actionMediator.
                when (state) {
                    NetworkState.LOADING -> {
                        // The value setter must run on the main thread; LiveData delivers observer
                        // callbacks there.
                        loaderVisibility.value = true
                    }
                    NetworkState.ERROR_LOADING -> {
                        // The event is dispatched to active observers before the loader is hidden.
                        actionMediator.value = SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE
                        loaderVisibility.value = false
                    }
                    NetworkState.NO_NETWORK -> {
                        actionMediator.value = SystemProfileViewModelEvent.SHOW_NO_CONNECTION
                        loaderVisibility.value = false
                    }
                    NetworkState.NOT_FOUND -> {
                        actionMediator.value = SystemProfileViewModelEvent.NOT_FOUND
                        loaderVisibility.value = false
                    }
                    else -> loaderVisibility.value = false
                }
            }
        })
        // Null values are passed on as-is, so observers must handle missing partner info.
        actionMediator.addSource(repository.servicePartnerInfoProps, object :
            Observer<ServicePartnerInfoProps?> {
            override fun onChanged(servicePartnerInfoProps: ServicePartnerInfoProps?) {
                // The qualified this is needed because the parameter shadows the property of the
                // same name.
                this@ServicePartnerInfoViewModel.servicePartnerInfoProps.value =
                    servicePartnerInfoProps
            }
        })
    }
}
