package com.welmevik.systemprofile.servicepartnerinfo.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.IOState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.systemprofile.SystemProfileViewModelEvent
import com.welmevik.systemprofile.servicepartnerinfo.ServicePartnerInfoProps
import com.welmevik.systemprofile.servicepartnerinfo.repository.IServicePartnerInfoRepository

class ServicePartnerInfoViewModel(
    val repository: IServicePartnerInfoRepository,
    val connectionService: IConnectionService
) : ViewModel(), IServicePartnerInfoViewModel {

    override val loaderVisibility = MutableLiveData<Boolean>()
    override val servicePartnerInfoProps = MutableLiveData<ServicePartnerInfoProps?>()
    val actionMediator = MediatorLiveData<SystemProfileViewModelEvent>()


    init {
        // Both sources feed only while actionMediator has an active observer; without one,
        // loaderVisibility and servicePartnerInfoProps never update.
        actionMediator.addSource(repository.getNetworkState(), object : Observer<IOState> {
            override fun onChanged(state: IOState) {
                // Every state except loading hides the loader; error, no_connection and not_found
                // also post an event on actionMediator.
                when (state) {
                    IOState.loading -> {
                        loaderVisibility.value = true
                    }
                    IOState.error -> {
                        actionMediator.value = SystemProfileViewModelEvent.SHOW_ERROR_MESSAGE
                        loaderVisibility.value = false
                    }
                    IOState.no_connection -> {
                        actionMediator.value = SystemProfileViewModelEvent.SHOW_NO_CONNECTION
                        loaderVisibility.value = false
                    }
                    IOState.not_found -> {
                        actionMediator.value = SystemProfileViewModelEvent.NOT_FOUND
                        loaderVisibility.value = false
                    }
                    else -> loaderVisibility.value = false
                }
            }
        })
        // Null values are passed on as-is, so observers must handle missing partner info.
        actionMediator.addSource(repository.getServicePartnerInfoProps(), object :
            Observer<ServicePartnerInfoProps?> {
            override fun onChanged(servicePartnerInfoProps: ServicePartnerInfoProps?) {
                this@ServicePartnerInfoViewModel.servicePartnerInfoProps.value =
                    servicePartnerInfoProps
            }
        })
    }
}
