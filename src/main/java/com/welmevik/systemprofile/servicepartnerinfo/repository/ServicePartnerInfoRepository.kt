/*
 * Turns the connected-user list from the security repository into display info for its service
 * partner. An observer set up in init reacts to each emission of that list. It finds the service
 * partner user, loads that partner's detail on an IO thread, then sets the props and the network
 * state on the main thread. fetchServicePartnerInfo only asks the security repository to reload
 * its users, and all further work follows from that observer.
 */
package com.welmevik.systemprofile.servicepartnerinfo.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.welmevik.core.utils.IOState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.network.model.response.ServicePartnerDetail
import com.welmevik.systemprofile.security.repository.ISecurityRepository
import com.welmevik.systemprofile.servicepartnerinfo.ServicePartnerInfoProps

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServicePartnerInfoRepository(
    val networkService: INetworkService,
    val securityRepository: ISecurityRepository
) : IServicePartnerInfoRepository {

    /**
     * Written only from the observer on the main thread; callers see it read-only through
     * networkState.
     */
    private val mNetworkState = MutableLiveData<IOState>()
    override val networkState: LiveData<IOState>
        get() = mNetworkState

    override val servicePartnerInfoProps: MediatorLiveData<ServicePartnerInfoProps>

    /**
     * Holds the request for the most recent partner id, so that the next emission can cancel it.
     */
    private var detailJob: Job? = null

    init {
        servicePartnerInfoProps = MediatorLiveData()
        // MediatorLiveData observes this source only while the props have an active observer, so
        // nothing is fetched until someone observes them.
        servicePartnerInfoProps.addSource(securityRepository.connectedUsers,
            Observer { list: ArrayList<ConnectedUser> ->
            val connectedUser = list.firstOrNull { connectedUser: ConnectedUser -> connectedUser.role == AccessType.SERVICE_PARTNER.value }
            // Takes the placeholder branch if no user in the list has the service partner role, or
            // if that user's id is null.
            val userId = connectedUser?.id?.toInt()

            // Runs before both branches, so a pending request for an earlier list is cancelled
            // even when the new list has no partner.
            detailJob?.cancel()
            if (userId == null) {
                // No service partner connected: show placeholders
                servicePartnerInfoProps.value = ServicePartnerInfoProps(
                    name = "–",
                    lineOne = "–",
                    lineTwo = "",
                    city = "",
                    region = "",
                    country = "",
                    postalCode = "",
                    email = "–",
                    contactNumber = "–",
                    navigationAddress = ""
                )
                // No request is made in this case, so the state goes straight to an error without
                // passing through LOADING.
                mNetworkState.value = IOState.ERROR_LOADING
            } else {
                mNetworkState.value = IOState.LOADING
                // Each emission starts its own request, not tied to any lifecycle. A newer
                // emission cancels the previous request, so only the latest one sets the props.
                detailJob = GlobalScope.launch(Dispatchers.IO) {

                    val request = networkService.getServicePartnerDetail(userId)
                    // LiveData values must be set on the main thread, so the result is handled
                    // there.
                    withContext(Dispatchers.Main) {
                        when (request) {

                            is NetworkRequestResult.Success -> {
                                val response = (request as NetworkRequestResult.Success<ServicePartnerDetail>)
                                val navigationAddress = if (response.data.address != null) {
                                    // lineTwo and region each get a trailing comma only when they
                                    // are present. For lineOne A, an empty lineTwo, city C, region
                                    // R, country name X and postal code P, the result is
                                    // A,C,R,X,P; with no postal code it ends in a comma.
                                    val lineTwo = if (!response.data.address!!.lineTwo.isNullOrEmpty()) "${response.data.address!!.lineTwo}," else ""
                                    val region = if (!response.data.address!!.region.isNullOrEmpty()) "${response.data.address!!.region}," else ""
                                    val postalCode = if (!response.data.address!!.postalCode.isNullOrEmpty()) response.data.address!!.postalCode else ""
                                    "${response.data.address!!.lineOne ?: ""},$lineTwo${response.data.address!!.city ?: ""},$region${response.data.address!!.country.name},$postalCode"

                                } else ""
                                // Address fields that are absent become empty strings here, unlike
                                // the dashes used when no partner is connected.
                                servicePartnerInfoProps.value = ServicePartnerInfoProps(
                                    name = response.data.name,
                                    lineOne = response.data.address?.lineOne ?: "",
                                    lineTwo = response.data.address?.lineTwo ?: "",
                                    city = response.data.address?.city ?: "",
                                    region = response.data.address?.region ?: "",
                                    country = response.data.address?.country?.name ?: "",
                                    postalCode = response.data.address?.postalCode ?: "",
                                    email = response.data.contactEmail,
                                    contactNumber = response.data.contactPhone,
                                    navigationAddress = navigationAddress
                                )

                                mNetworkState.value = IOState.SUCCESS
                            }

                            is NetworkRequestResult.Error -> {
                                // The props are left unchanged on error, so an earlier partner's
                                // info stays in place; only HTTP 404 is reported separately.
                                mNetworkState.value = when (request.errorCode) {
                                    404 -> IOState.NOT_FOUND
                                    else -> IOState.ERROR_LOADING
                                }
                            }
                        }
                    }
                }
            }

        })

    }

    /**
     * Only forwards the group id; results reach this class through the connectedUsers observer set
     * up in init.
     */
    override fun fetchServicePartnerInfo(groupId: String) {
        securityRepository.fetchConnectedUsers(groupId)
    }

}
