/*
 * Handles a password-recovery button press with a network check, email validation and a repository
 * request. It then maps the repository's state stream onto loader, message and one-shot event
 * LiveData. The view writes email and observes the other fields, and repository results reach the
 * screen only through the mediator wired in init.
 */
package com.welmevik.authorization.recovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.authorization.recovery.repository.IRecoveryRepository
import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator

class RecoveryViewModel(
    private val repository: IRecoveryRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService
) : ViewModel(), IRecoveryViewModel {

    override val email: MutableLiveData<String> = MutableLiveData()

    private val mEmailError: MutableLiveData<String> = MutableLiveData()
    override val emailError: MutableLiveData<String> = mEmailError
    private val mLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    private val mMessageVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val messageVisibility: MutableLiveData<Boolean> = mMessageVisibility

    /**
     * With no connection, validation is skipped, so any earlier emailError stays shown.
     */
    override fun onRecoveryButtonClicked() {
        if (!connectionService.isNetworkAvailable()) {
            viewModelStates.value = Event(RecoveryViewModelEvent.SHOW_CONNECTION_MESSAGE)
        } else {
            val isEmailValid = validator.validateEmail(email.value)
            // A null error from the validator becomes an empty string, clearing an error left by
            // an earlier attempt.
            mEmailError.value = isEmailValid.first ?: ""
            // The request is sent only when the pair's second value is true.
            if (isEmailValid.second) {
                repository.sendRecoveryLink(email.value!!)
            }
        }
    }

    /**
     * Must stay above init, because initializers and init blocks run in file order and init reads
     * this field.
     */
    val viewModelStates: MediatorLiveData<Event<RecoveryViewModelEvent>> = MediatorLiveData()

    init {
        // MediatorLiveData observes its sources only while it has an active observer, so loader
        // and message updates depend on the view observing viewModelStates.
        viewModelStates.addSource(repository.repositoryStates) { state ->
            when (state) {
                RecoveryRepositoryState.LOADING -> {
                    mLoaderVisibility.value = true
                }
                RecoveryRepositoryState.ERROR -> {
                    mLoaderVisibility.value = false
                    viewModelStates.value = Event(RecoveryViewModelEvent.SHOW_ERROR_MESSAGE)
                }
                RecoveryRepositoryState.SUCCESS -> {
                    mLoaderVisibility.value = false
                    mMessageVisibility.value = true
                    viewModelStates.value = Event(RecoveryViewModelEvent.SUCCESS_EVENT)
                }
                // Like success, an unknown email still shows the message area but emits its own
                // event.
                RecoveryRepositoryState.UNKNOWN_EMAIL -> {
                    mLoaderVisibility.value = false
                    mMessageVisibility.value = true
                    viewModelStates.value = Event(RecoveryViewModelEvent.SHOW_WRONG_EMAIL_MESSAGE)
                }
            }
        }
    }
}
