/*
 * Runs three verify-email network calls and reports their progress through one shared LiveData of
 * VerifyEmailRepositoryState. The calls are a login attempt that shows whether the email is
 * confirmed, a resend of the confirmation link, and token verification. Each call publishes
 * REQUEST_START and runs its request on the IO dispatcher. Back on the main thread it sets an
 * outcome state chosen from the NetworkRequestResult, then REQUEST_FINISH.
 */
package com.welmevik.authorization.verifyemail.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyEmailRepository(
    private val networkService: INetworkService,
    private val authManager: IAuthorizationManager
) :
    IVerifyEmailRepository {

    /**
     * A single backing LiveData that statusObservable hands out as the same object, so every
     * observer sees the states of all three methods.
     */
    private val mStatusObservable = MutableLiveData<VerifyEmailRepositoryState>()
    override val statusObservable: MutableLiveData<VerifyEmailRepositoryState>
        get() = mStatusObservable

    override fun checkIfUserConfirmedEmail(username: String, password: String) {
        // postValue queues the update for the main thread, so this method can be called from any
        // thread.
        mStatusObservable.postValue(VerifyEmailRepositoryState.REQUEST_START)
        GlobalScope.launch(Dispatchers.IO) {
            val authResult =
                networkService.authorize(username, password)
            // LiveData.value may only be set on the main thread, so the result is mapped after
            // switching there.
            withContext(Dispatchers.Main) {
                when (authResult) {
                    is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                        mStatusObservable.value =
                            VerifyEmailRepositoryState.RESPONSE_SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        // Only HTTP 400 is read as an unconfirmed email: errorCode 400 gives
                        // RESPONSE_FAILURE_NOT_CONFIRMED, while 401 or 500 gives RESPONSE_FAILURE.
                        when (authResult.errorCode) {
                            HttpURLConnection.HTTP_BAD_REQUEST -> mStatusObservable.value =
                                VerifyEmailRepositoryState.RESPONSE_FAILURE_NOT_CONFIRMED
                            else -> mStatusObservable.value = VerifyEmailRepositoryState.RESPONSE_FAILURE
                        }
                    }
                    else -> {}
                }
                // Set right after the outcome state on the main thread, so observers get the
                // outcome first and then REQUEST_FINISH.
                mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }

    override fun resendConfirmationLink(userId: String) {
        // Setting value directly requires this method to be called on the main thread.
        mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val confirmationLinkResult =
                networkService.sendConfirmationLink(userId)
            withContext(Dispatchers.Main) {
                when (confirmationLinkResult) {
                    is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                        mStatusObservable.value =
                            VerifyEmailRepositoryState.RESPONSE_LINK_IS_SENT_AGAIN
                    }
                    is NetworkRequestResult.Error -> {
                        // Every error code maps to the same link failure state.
                        mStatusObservable.value = VerifyEmailRepositoryState.RESPONSE_CONFIRMATION_LINK_FAILURE
                    }
                    else -> {}
                }
                mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }

    override fun verifyEmailWithToken(token: String?) {
        mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val confirmationLinkResult =
                networkService.verifyEmail(token.orEmpty())
            withContext(Dispatchers.Main) {
                when (confirmationLinkResult) {
                    is NetworkRequestResult.Success -> {
                        mStatusObservable.value =
                            VerifyEmailRepositoryState.EMAIL_VERIFICATION_SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        when (confirmationLinkResult.errorCode) {
                            // HTTP 400 is taken to mean the token expired, and other error codes
                            // give RESPONSE_FAILURE.
                            HttpURLConnection.HTTP_BAD_REQUEST -> mStatusObservable.value =
                                VerifyEmailRepositoryState.RESPONSE_TOKEN_EXPIRED
                            else -> mStatusObservable.value = VerifyEmailRepositoryState.RESPONSE_FAILURE
                        }
                    }
                    else -> {}
                }
                mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }
}
