/*
 * Loads, accepts and declines a service-partner invitation by its token and reports each step as a
 * ServicePartnerApprovalRepositoryState on one shared LiveData. Every call first sets LOADING,
 * then runs the network request on the IO dispatcher in GlobalScope and switches to the main
 * dispatcher to map the NetworkRequestResult to a state. Only fetchInvitation fills the invitation
 * LiveData, and it does so before posting SUCCESS, so an observer reacting to SUCCESS already
 * finds the props there.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.InvitationStatus
import com.welmevik.network.model.request.AcceptInvitationRequest
import invitation.InvitationProps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServicePartnerApprovalRepository(private val networkService: INetworkService) :
    IServicePartnerApprovalRepository {
    private val mRepositoryStates = MutableLiveData<ServicePartnerApprovalRepositoryState>()
    /**
     * Exposes the very same mutable object as mRepositoryStates, so callers can observe and also
     * write states.
     */
    override val repositoryStates: MutableLiveData<ServicePartnerApprovalRepositoryState> = mRepositoryStates

    /**
     * Written only for an INVITED fetch; other outcomes keep whatever props an earlier fetch left
     * here.
     */
    override val invitation = MutableLiveData<InvitationProps>()

    override fun acceptInvitation(invitationToken: String, request: AcceptInvitationRequest) {
        // postValue hands LOADING to the main thread later, unlike fetchInvitation, which sets it
        // at once.
        mRepositoryStates.postValue(ServicePartnerApprovalRepositoryState.LOADING)

        // GlobalScope ties the request to no lifecycle, so it runs on after the caller goes away.
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.acceptInvitationByToken(invitationToken, request)

            withContext(context = Dispatchers.Main) {
                // A result that is neither Success nor Error posts nothing and leaves the state at
                // LOADING.
                when (result) {
                    is NetworkRequestResult.Success -> mRepositoryStates.postValue(
                        ServicePartnerApprovalRepositoryState.INVITATION_ACCEPTED
                    )
                    is NetworkRequestResult.Error -> mRepositoryStates.postValue(
                        ServicePartnerApprovalRepositoryState.ERROR
                    )
                    else -> {}
                }
            }
        }
    }

    override fun declineInvitation(invitationToken: String) {
        mRepositoryStates.postValue(ServicePartnerApprovalRepositoryState.LOADING)

        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.declineInvitationByToken(invitationToken)

            withContext(context = Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> mRepositoryStates.postValue(
                        ServicePartnerApprovalRepositoryState.INVITATION_DECLINED
                    )
                    is NetworkRequestResult.Error -> mRepositoryStates.postValue(
                        ServicePartnerApprovalRepositoryState.ERROR
                    )
                    else -> {}
                }
            }
        }
    }

    override fun fetchInvitation(invitationToken: String) {
        // Set at once, so a screen opened for a new token gets LOADING, not the last invitation's answer
        mRepositoryStates.value = ServicePartnerApprovalRepositoryState.LOADING

        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchInvitationByToken(invitationToken)

            withContext(context = Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        val data = result.data
                        // An invitation already accepted or declined reports the same state the
                        // accept and decline calls post, and a removed one counts like a failed
                        // fetch; any other status leaves LOADING.
                        when (data.status) {
                            InvitationStatus.INVITED -> {
                                // Set with value on the main thread before SUCCESS is posted, so
                                // the props are in place when observers see SUCCESS.
                                invitation.value = InvitationProps(
                                    data.email,
                                    data.name,
                                    data.id,
                                    data.servicePartnerId,
                                    data.servicePartnerName
                                )

                                mRepositoryStates.postValue(ServicePartnerApprovalRepositoryState.SUCCESS)
                            }
                            InvitationStatus.REMOVED -> mRepositoryStates.postValue(
                                ServicePartnerApprovalRepositoryState.INVALID_INVITATION
                            )
                            InvitationStatus.ACCEPTED -> mRepositoryStates.postValue(
                                ServicePartnerApprovalRepositoryState.INVITATION_ACCEPTED
                            )
                            InvitationStatus.DECLINED -> mRepositoryStates.postValue(
                                ServicePartnerApprovalRepositoryState.INVITATION_DECLINED
                            )
                            else -> {}
                        }
                    }
                    is NetworkRequestResult.Error -> mRepositoryStates.postValue(
                        ServicePartnerApprovalRepositoryState.INVALID_INVITATION
                    )
                    else -> {}
                }
            }
        }
    }
}
