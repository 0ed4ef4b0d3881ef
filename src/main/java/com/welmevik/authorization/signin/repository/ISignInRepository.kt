/*
 * Declares sign-in operations that return nothing, so callers learn progress and outcomes only by
 * observing the LiveData fields.
 */
package com.welmevik.authorization.signin.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.response.ServerStatusResponse

/**
 * Sign-in calls and their results as LiveData.
 */
interface ISignInRepository {
    val processRunning: MutableLiveData<Boolean>
    val statusObservable: MutableLiveData<RecoveryRepositoryState>
    val userIdObservable: MutableLiveData<Event<ValidateCredentialsRequest>>
    /**
     * Event wrappers let each observer take a value once, as readers of contentIfNotHandled do.
     */
    val userMigrationObservable: MutableLiveData<Event<Long>>
    val serverStatus: MutableLiveData<ServerStatusResponse>

    fun fetchServerStatus(section: String)

    fun performAuthorization(userName: String, userPassword: String)
}
