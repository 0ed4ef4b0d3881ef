package com.welmevik.authorization.recovery.repository

import androidx.lifecycle.MutableLiveData

/**
 * Sends the password recovery link; the result arrives as a state.
 */
interface IRecoveryRepository {
    val repositoryStates: MutableLiveData<RecoveryRepositoryState>

    fun sendRecoveryLink(email: String)
}
