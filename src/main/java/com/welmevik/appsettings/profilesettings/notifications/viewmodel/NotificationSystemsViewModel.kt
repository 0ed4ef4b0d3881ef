/*
 * Exposes notification-system data for a settings screen: systemList and servicePartner pass the
 * repository's LiveData straight through, while viewModelStates relays each repository network
 * state alongside NO_NETWORK states raised here. Both actions check connectivity first and reach
 * the repository only when the network is available.
 */
package com.welmevik.appsettings.profilesettings.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.appsettings.profilesettings.notifications.repository.INotificationSystemRepository
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.request.ProUserNotificationSettingRequest

class NotificationSystemsViewModel(
    val repository: INotificationSystemRepository,
    val connectionService: IConnectionService
) : ViewModel(), INotificationSystemsViewModel {

    override val loaderVisibility = MutableLiveData<Boolean>(false)
    /**
     * Merges two sources of state: the repository's networkState, added in init, and NO_NETWORK
     * values set directly by the methods below, each wrapped in a new Event.
     */
    val viewModelStates = MediatorLiveData<Event<NotificationSystemRepositoryState>>()
    val systemList: LiveData<List<NotificationSystemProps>> = repository.systems
    val servicePartner: LiveData<ServicePartnerProps> = repository.servicePartner

    init {
        // Registered once at construction; MediatorLiveData forwards source values only while it
        // has an active observer, so repository states arrive only while viewModelStates is being
        // observed.
        viewModelStates.addSource(repository.networkState) { state ->
            viewModelStates.value = Event(state)
        }
    }

    fun fetchSystems() {
        if (connectionService.isNetworkAvailable().not()) {
            viewModelStates.value = Event(NotificationSystemRepositoryState.NO_NETWORK)
        } else {
            // Set only on the network path, so an offline call leaves loaderVisibility as it was
            // and reports NO_NETWORK instead.
            loaderVisibility.value = true
            repository.fetchSystems()
        }
    }

    fun sendProSystemNotificationSetting(
        groupId: String,
        request: ProUserNotificationSettingRequest
    ) {
        // The request is passed on unchanged. Sending does not show the loader.
        if (connectionService.isNetworkAvailable().not()) {
            viewModelStates.value = Event(NotificationSystemRepositoryState.NO_NETWORK)
        } else {
            repository.setProUserSystemLevelNotificationSetting(groupId, request)
        }
    }
}
