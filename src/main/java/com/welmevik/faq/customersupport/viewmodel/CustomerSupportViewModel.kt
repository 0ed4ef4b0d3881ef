/*
 * Runs a customer-support contact form: it holds the form fields, turns the repository's network
 * states into a loader flag and a state stream of its own, and sends the filled form once the user
 * confirms. The init block watches the repository's states for the view model's whole life. Only
 * SUCCESS is passed on to repositoryStates. submitDetails adds a short-lived observer for each
 * send, and that observer removes itself at the first state that is not LOADING.
 */
package com.welmevik.faq.customersupport.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.faq.customersupport.props.TopicProps
import com.welmevik.faq.customersupport.repository.ICustomerSupportRepository

class CustomerSupportViewModel(val repository: ICustomerSupportRepository,
                               val connectionService: IConnectionService, val userManager: IUserManager) : ViewModel(), ICustomerSupportViewModel {

    private val mLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility
    override val summary = MutableLiveData<String>()
    override val description = MutableLiveData<String>()
    override val selectedTopic = MutableLiveData<TopicProps>()
    override val selectedSystem = MutableLiveData<String>()
    override val isEnabled = MutableLiveData<Boolean>()
    val systemsListObservable = repository.systems
    val repositoryStates = MediatorLiveData<NetworkState>()

    init {
        // As a MediatorLiveData, repositoryStates observes this source only while something
        // observes repositoryStates, so the loader flag updates only then.
        repositoryStates.addSource(repository.repositoryStates) { state ->
            when (state) {
                // LOADING shows the loader but does not change repositoryStates.
                NetworkState.LOADING -> mLoaderVisibility.value = true
                NetworkState.SUCCESS -> {
                    mLoaderVisibility.value = false
                    repositoryStates.value = state
                }
                else -> mLoaderVisibility.value = false
            }
        }
    }

    /** The app and platform the request is raised from (the screen's argument). */
    var platform: String = ""

    /**
     * Asks for confirmation, then sends the form (summary, description with the chosen system,
     * the topic's id) for the signed-in user; without a network, or when the cloud refuses it, the
     * given message is shown.
     */
    fun submitDetails(
        activity: Activity?,
        confirmMessage: String,
        cancelMessage: String,
        failureMessage: String,
        noInternetMessage: String
    ) {
        // Nothing happens when activity is null; the lambda is the action taken on confirming.
        activity?.showDialog(null, confirmMessage, activity.getString(android.R.string.ok), cancelMessage, {
            // The network is checked when the user confirms, not when submitDetails is called.
            if (!connectionService.isNetworkAvailable()) {
                activity.showError(noInternetMessage)
            } else {
                // Null fields become empty strings, and the system is appended after a blank line:
                // description "App freezes" with system "Model X" gives "App freezes\n\nModel X".
                // selectedTopic must be set before confirming, or the !! throws a
                // NullPointerException.
                repository.sendContactToCloud(
                    UserContactFormRequest(
                        raiseOnBehalfOf = userManager.getUserEmail().orEmpty(),
                        requestTypeId = selectedTopic.value!!.id,
                        summary = summary.value.orEmpty(),
                        description = "${description.value.orEmpty()}\n\n${selectedSystem.value.orEmpty()}",
                        platform = platform,
                        brandId = userManager.getSystemBrand().orEmpty()
                    )
                )
                // observeForever is not tied to any lifecycle, so the observer must remove itself,
                // as it does below.
                repository.repositoryStates.observeForever(object : Observer<NetworkState> {
                    override fun onChanged(value: NetworkState) {
                        // It stays attached through LOADING and waits for the outcome.
                        if (value == NetworkState.LOADING) return
                        repository.repositoryStates.removeObserver(this)
                        // SUCCESS detaches silently; only ERROR_LOADING shows the failure message.
                        if (value == NetworkState.ERROR_LOADING) activity.showError(failureMessage)
                    }
                })
            }
        })
    }
}
