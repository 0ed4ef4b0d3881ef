/*
 * Turns the verify-email screen's clicks into repository calls, and turns the repository's status
 * stream into loader visibility and actions for the screen. Callers set login, password and userId
 * first. Each click checks the network, then the credentials, and only then calls the repository.
 * Results come back through repository.statusObservable, which the init block maps onto
 * actionObservable, the one stream the screen observes.
 */
package com.welmevik.authorization.verifyemail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.authorization.verifyemail.repository.IVerifyEmailRepository
import com.welmevik.authorization.verifyemail.repository.VerifyEmailRepositoryState.*
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModelEvent.*
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event

class VerifyEmailViewModel(
    val repository: IVerifyEmailRepository,
    private val connectionService: IConnectionService
) : ViewModel(), IVerifyEmailViewModel {

    /**
     * All three must be set before a click; if any is empty, isCredentialsValid fails and the
     * click emits ACTION_INVALID_CREDENTIALS instead of calling the repository.
     */
    var login = ""
    var password = ""
    var userId = ""

    private val mLoaderVisibility = MutableLiveData<Boolean>()

    override fun getLoaderVisibility(): LiveData<Boolean> = mLoaderVisibility

    /**
     * Holds the invalid-credentials event; the second source in init copies each new value into
     * actionObservable, so the screen needs to observe only actionObservable.
     */
    private val validCredentials = MutableLiveData<Event<VerifyEmailViewModelEvent>>()

    val actionObservable = MediatorLiveData<Event<VerifyEmailViewModelEvent>>()

    init {
        // MediatorLiveData observes its sources only while actionObservable has an active
        // observer, so states that arrive with no observer are not mapped; unlisted states fall to
        // the empty else branch.
        actionObservable.addSource(repository.statusObservable) { state ->
            when (state) {
                REQUEST_START ->
                    mLoaderVisibility.value = true
                RESPONSE_SUCCESS ->
                    actionObservable.value = Event(ACTION_CONTINUE_CLICK)
                RESPONSE_LINK_IS_SENT_AGAIN ->
                    actionObservable.value = Event(ACTION_NOTIFY_LINK_IS_SENT_AGAIN)
                RESPONSE_CONFIRMATION_LINK_FAILURE ->
                    actionObservable.value = Event(ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION)
                RESPONSE_FAILURE ->
                    actionObservable.value = Event(ACTION_WARN_SOMETHING_WENT_WRONG)
                RESPONSE_FAILURE_NOT_CONFIRMED ->
                    actionObservable.value = Event(ACTION_WARN_EMAIL_IS_NOT_CONFIRMED)
                RESPONSE_TOKEN_EXPIRED ->
                    actionObservable.value = Event(ACTION_TOKEN_EXPIRED)
                EMAIL_VERIFICATION_SUCCESS ->
                    actionObservable.value = Event(ACTION_EMAIL_VERIFIED)
                AUTHORIZATION_SUCCESS ->
                    actionObservable.value = Event(ACTION_AUTHORIZATION_SUCCESS)
                REQUEST_FINISH ->
                    mLoaderVisibility.value = false
                else -> {}
            }
        }
        actionObservable.addSource(validCredentials) {
            actionObservable.value = validCredentials.value
        }

    }

    fun isCredentialsValid(): Boolean = (login.isNotEmpty()
            && password.isNotEmpty()
            && userId.isNotEmpty())

    override fun onContinueClick() {
        when {
            // The network is checked before the credentials, so with no connection and empty
            // fields only the no-internet warning is emitted.
            !connectionService.isNetworkAvailable() -> actionObservable.value = Event(ACTION_WARN_NO_INTERNET_CONNECTION)
            !isCredentialsValid() -> validCredentials.value = Event(ACTION_INVALID_CREDENTIALS)
            else -> {
                repository.checkIfUserConfirmedEmail(login, password)
            }
        }
    }

    override fun onResendClick() {
        when {
            !connectionService.isNetworkAvailable() -> actionObservable.value = Event(ACTION_WARN_NO_INTERNET_CONNECTION)
            !isCredentialsValid() -> validCredentials.value = Event(ACTION_INVALID_CREDENTIALS)
            else -> {
                // Only userId is sent here, yet login and password must still be non-empty for
                // this call to be reached.
                repository.resendConfirmationLink(userId)
            }
        }
    }
}
