/*
 * Declares the calls for signing out, recording a user's accepted agreements and updating the
 * service partner agreement; none returns a value, so callers follow their progress through
 * repositoryState.
 */
package torlarix.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UserAgreementsRequest

interface ITorlaRixRepository {
    val repositoryState: MutableLiveData<NetworkState>
    fun logOut()
    fun markUserAgreementAccepted(userId: String, request: UserAgreementsRequest)
    fun updateServicePartnerAgreement(request: ServicePartnerDetailUpdateRequest)
}
