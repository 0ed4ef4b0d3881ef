/*
 * Runs a sign-in flow against a network service and reports each outcome through LiveData holders
 * that UI code observes. performAuthorization first validates the credentials. A confirmed email
 * leads on to authorize, while an unconfirmed one emits the credentials together with the user id.
 * A 400 from either validation or authorization falls back to validateOldUser, which emits a
 * migration id. processRunning is set true when work starts and is cleared in most outcome
 * branches, while statusObservable carries the success, unknown-email or error states;
 * fetchServerStatus works on its own.
 */
package com.welmevik.authorization.signin.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.response.ServerStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInRepository(
    private val networkService: INetworkService
) : ISignInRepository {
    private val mProcessRunning = MutableLiveData<Boolean>()
    override val processRunning: MutableLiveData<Boolean>
        get() = mProcessRunning

    private val mStatusObservable = MutableLiveData<RecoveryRepositoryState>()
    override val statusObservable: MutableLiveData<RecoveryRepositoryState>
        get() = mStatusObservable

    private val mUserIdObservable = MutableLiveData<Event<ValidateCredentialsRequest>>()
    override val userIdObservable: MutableLiveData<Event<ValidateCredentialsRequest>>
        get() = mUserIdObservable

    private val mUserMigrationObservable = MutableLiveData<Event<Long>>()
    override val userMigrationObservable: MutableLiveData<Event<Long>>
        get() = mUserMigrationObservable

    private val mServerStatus = MutableLiveData<ServerStatusResponse>()
    override val serverStatus: MutableLiveData<ServerStatusResponse>
        get() = mServerStatus

    /**
     * Failures are dropped, so serverStatus keeps its previous value; postValue is used because
     * this coroutine runs on the IO dispatcher.
     */
    override fun fetchServerStatus(section: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchServerStatus(section)
            if (result is NetworkRequestResult.Success) {
                mServerStatus.postValue(result.data)
            }
        }
    }

    /**
     * The direct value assignment means callers must be on the main thread, as LiveData requires
     * for setValue.
     */
    override fun performAuthorization(userName: String, userPassword: String) {
        mProcessRunning.value = true
        GlobalScope.launch {
            val result = async(Dispatchers.IO) {
                networkService.validateUser(ValidateCredentialsRequest(userName, userPassword))
            }.await()

            if (result is NetworkRequestResult.Success) {
                // When isEmailConfirmed is null, no branch runs, so nothing is posted and
                // processRunning stays true.
                result.data.isEmailConfirmed?.let {
                    if (it) {
                        onEmailConfirmedPerformAuthorization(userName, userPassword)
                    } else {
                        mProcessRunning.postValue(false)
                        // A missing userId still clears processRunning but emits no event, so
                        // observers get no signal either way.
                        result.data.userId?.let { userId ->
                            mUserIdObservable.postValue(Event(ValidateCredentialsRequest(userName, userPassword, userId)))
                        }
                    }
                }

            } else if (result is NetworkRequestResult.Error) {
                when (result.errorCode) {
                    // A 400 keeps the spinner on and hands off to the old-account check, which
                    // clears it once that check finishes.
                    400 -> {
                        mProcessRunning.postValue(true)
                        validateOldUser(userName, userPassword)
                    }
                    404 -> {
                        mProcessRunning.postValue(false)
                        mStatusObservable.postValue(RecoveryRepositoryState.UNKNOWN_EMAIL)
                    }
                    else -> {
                        mProcessRunning.postValue(false)
                        mStatusObservable.postValue(RecoveryRepositoryState.ERROR)
                    }
                }
            }


        }

    }

    /**
     * authorize is called in the caller's coroutine, and the result is then applied on Main so the
     * direct value assignments are allowed.
     */
    private suspend fun onEmailConfirmedPerformAuthorization(userName: String, userPassword: String) {
        val authResult = networkService.authorize(userName, userPassword)
        GlobalScope.launch(Dispatchers.Main) {
            mProcessRunning.value = false
            if (authResult is NetworkRequestResult.Success) {
                networkService.deregisterPushAsync()
                mStatusObservable.value = RecoveryRepositoryState.SUCCESS
            } else if (authResult is NetworkRequestResult.Error) {
                when (authResult.errorCode) {
                    400 -> {
                        // processRunning was just set false above; this posts true again, and
                        // validateOldUser later sets it back to false.
                        mProcessRunning.postValue(true)
                        validateOldUser(userName, userPassword)
                    }
                    404 -> {
                        mStatusObservable.value = RecoveryRepositoryState.UNKNOWN_EMAIL
                    }
                    else -> {
                        mStatusObservable.value = RecoveryRepositoryState.ERROR
                    }
                }
            }
        }
    }

    /**
     * Used for accounts that fail the normal checks with a 400; success emits the returned id for
     * migration instead of a status.
     */
    private fun validateOldUser(userName: String, userPassword: String) {
        GlobalScope.launch {
            val result = networkService.validateOldUser(userName, userPassword)
            // The network call runs on the default dispatcher, and the result is applied on Main
            // so statusObservable can be assigned directly.
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    mUserMigrationObservable.postValue(Event(result.data.id))
                } else if (result is NetworkRequestResult.Error) {
                    when (result.errorCode) {
                        404 -> {
                            mStatusObservable.value = RecoveryRepositoryState.UNKNOWN_EMAIL
                        }
                        else -> {
                            mStatusObservable.value = RecoveryRepositoryState.ERROR
                        }
                    }
                }
                // Runs after every branch, including success, so this is where the 400 fallback
                // paths end the running state.
                mProcessRunning.value = false
            }
        }
    }

}
