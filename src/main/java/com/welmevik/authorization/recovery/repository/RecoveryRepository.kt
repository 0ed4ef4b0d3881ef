/*
 * Starts a recovery-link request through INetworkService and publishes its progress as
 * RecoveryRepositoryState values on LiveData. sendRecoveryLink sets LOADING at once on the
 * caller's thread. It then runs the request on the IO dispatcher and switches back to Main to post
 * the outcome.
 */
package com.welmevik.authorization.recovery.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecoveryRepository(private val network: INetworkService): IRecoveryRepository {

    private val mRepositoryStates = MutableLiveData<RecoveryRepositoryState>()
    override val repositoryStates: MutableLiveData<RecoveryRepositoryState> = mRepositoryStates

    override fun sendRecoveryLink(email: String) {
        // Setting value directly requires the main thread, so this method must be called from it.
        mRepositoryStates.value = RecoveryRepositoryState.LOADING

        GlobalScope.launch(Dispatchers.IO) {
            when (val result = network.sendRecoveryLink(email)) {
                is NetworkRequestResult.Error -> {
                    withContext(Dispatchers.Main) {
                        val errorCode = result.errorCode
                        // A null code counts as 0, so 404 gives UNKNOWN_EMAIL, while null or 500
                        // gives ERROR.
                        mRepositoryStates.value = if (errorCode ?: 0 == 404)
                            RecoveryRepositoryState.UNKNOWN_EMAIL
                        else
                            RecoveryRepositoryState.ERROR
                    }
                }
                is NetworkRequestResult.Success -> {
                    withContext(Dispatchers.Main) {
                        mRepositoryStates.value = RecoveryRepositoryState.SUCCESS
                    }
                }
                else -> {}
            }
        }
    }
}
