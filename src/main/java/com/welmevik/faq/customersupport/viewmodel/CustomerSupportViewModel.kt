package com.welmevik.faq.customersupport.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.faq.customersupport.props.TopicProps
import com.welmevik.faq.customersupport.repository.ICustomerSupportRepository

class CustomerSupportViewModel(private val repository: ICustomerSupportRepository,
                               val connectionService: IConnectionService, val userManager: IUserManager) : ViewModel(), ICustomerSupportViewModel {

    private val mLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility
    override val summary = MutableLiveData<String>()
    override val description = MutableLiveData<String>()
    override val selectedTopic = MutableLiveData<TopicProps>()
    override val selectedSystem = MutableLiveData<String>()
    override val isEnabled = MutableLiveData<Boolean>()
    val systemsListObservable = repository.getSystems()
    val repositoryStates = MediatorLiveData<NetworkState>()

    init {
        // Only SUCCESS reaches repositoryStates; LOADING and every other state only toggle the
        // loader, so observers of repositoryStates never see a loading or error value.
        repositoryStates.addSource(repository.getRepositoryStates()) { state ->
            when (state) {
                NetworkState.LOADING -> mLoaderVisibility.value = true
                NetworkState.SUCCESS -> {
                    mLoaderVisibility.value = false
                    repositoryStates.value = state
                }
                else -> mLoaderVisibility.value = false
            }
        }
    }
}
