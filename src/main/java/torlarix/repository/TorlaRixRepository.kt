/*
 * Wraps network calls for logging out, accepting user agreements and updating service partner
 * details, each run in a GlobalScope coroutine on the IO dispatcher. The agreement and partner
 * updates report their outcome through the shared repositoryState LiveData, which observers read.
 * On success each call also updates local state: logout resets the preferred-theme flag, agreement
 * acceptance refetches agreements, and a partner update stores the latest partner terms. Calls
 * return right away, before the network work finishes.
 */
package torlarix.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TorlaRixRepository(
    private val networkService: INetworkService,
    private val userAgreementsService: IUserAgreementsService,
    private val userManager: IUserManager,
    private val groupManager: IGroupPrefManager,
    private val userDataManager: IUserDataManager
) : ITorlaRixRepository {

    /**
     * Written only with postValue from background coroutines, and callers get this same mutable
     * instance through repositoryState.
     */
    private val mRepositoryState = MutableLiveData<NetworkState>()
    override val repositoryState: MutableLiveData<NetworkState>
        get() = mRepositoryState

    override fun logOut() {
        // Runs before the coroutine starts, so local data is cleared even if push deregistration
        // fails.
        userDataManager.clearLocalData()
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.deregisterPushAsync()
            withContext(Dispatchers.Main) {
                // Only the two success results reset the preferred-theme flag; any other result
                // leaves it unchanged.
                when (result) {
                    is NetworkRequestResult.SuccessWithoutBody,
                    is NetworkRequestResult.Success -> {
                        groupManager.setIsUserPreferredTheme(false)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun markUserAgreementAccepted(
        userId: String,
        request: UserAgreementsRequest
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.updateUserAgreementsAsync(
                userId, request
            )
            // Error posts ERROR_LOADING, but any other non-success result posts nothing, so
            // observers keep the previous state.
            if (result is NetworkRequestResult.Success ||
                result == NetworkRequestResult.SuccessWithoutBody
            ) {
                // Called before SUCCESS is posted.
                userAgreementsService.fetchUserAgreements(userId = userId)
                mRepositoryState.postValue(NetworkState.SUCCESS)
            } else if (result is NetworkRequestResult.Error) {
                mRepositoryState.postValue(NetworkState.ERROR_LOADING)
            }
        }
    }

    override fun updateServicePartnerAgreement(
        request: ServicePartnerDetailUpdateRequest
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.updateServicePartnerDetail(request)
            // As in markUserAgreementAccepted, results other than success or Error post no state.
            when (result) {
                is NetworkRequestResult.SuccessWithoutBody,
                is NetworkRequestResult.Success -> {
                    // Only the userManager update moves to Main; postValue below runs back on the
                    // IO thread.
                    withContext(Dispatchers.Main) {
                        userManager.updateServicePartnerTerms(
                            userManager.getLatestServicePartnerTerms()
                        )
                    }
                    mRepositoryState.postValue(NetworkState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mRepositoryState.postValue(NetworkState.ERROR_LOADING)
                }
                else -> Unit
            }
        }
    }
}
