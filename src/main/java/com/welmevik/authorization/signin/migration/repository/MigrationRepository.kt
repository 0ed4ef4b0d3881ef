/*
 * Migrates an old user account on the server and reports progress through a LiveData of
 * NetworkState. The user manager supplies the latest terms and policy, which go with the old user
 * id to the network service. Observers watch the exposed LiveData for the outcome.
 */
package com.welmevik.authorization.signin.migration.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.OldUserAgreementsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MigrationRepository (
    private val networkService: INetworkService,
    private val userManager: IUserManager
) : IMigrationRepository {
    /**
     * The public property returns this same mutable instance, so observers and the repository
     * share one state object.
     */
    private val mRepositoryStateObservable = MutableLiveData<NetworkState>()
    override val repositoryStateObservable: MutableLiveData<NetworkState>
        get() = mRepositoryStateObservable

    override fun migrateUser(oldUserId: Long) {
        // The value is set directly rather than posted, so migrateUser must be called from the
        // main thread.
        mRepositoryStateObservable.value = NetworkState.LOADING
        GlobalScope.launch {
            val oldUserAgreementsRequest = OldUserAgreementsRequest(
                userManager.getLatestProfileTerms(),
                userManager.getLatestProfilePolicy()
            )
            val result = networkService.migrateOldUser(oldUserId, oldUserAgreementsRequest)
            // The network call runs off the main thread, so the result switches back to Main
            // before the LiveData value is assigned.
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    mRepositoryStateObservable.value = NetworkState.SUCCESS
                } else if (result is NetworkRequestResult.Error) {
                    // 409 means the user is already migrated
                    mRepositoryStateObservable.value =
                        if (result.errorCode?.toInt() != 409) NetworkState.ERROR_LOADING else NetworkState.STOP
                }
            }
        }
    }

}
