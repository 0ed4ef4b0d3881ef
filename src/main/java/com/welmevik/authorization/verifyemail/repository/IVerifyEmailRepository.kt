package com.welmevik.authorization.verifyemail.repository

import androidx.lifecycle.MutableLiveData

/**
 * E-mail confirmation calls; the results arrive as states.
 */
interface IVerifyEmailRepository {
    val statusObservable: MutableLiveData<VerifyEmailRepositoryState>

    fun checkIfUserConfirmedEmail(username: String, password: String)
    fun resendConfirmationLink(userId: String)
    fun verifyEmailWithToken(token: String?)
}
