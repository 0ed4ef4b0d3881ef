/*
 * The approval view model works through this contract. Results come back through the two LiveData
 * fields rather than as return values, and every call takes the invitation token.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.request.AcceptInvitationRequest
import invitation.InvitationProps

/**
 * The invitation behind a service partner's link, and the answer to it.
 */
interface IServicePartnerApprovalRepository {
    val repositoryStates: MutableLiveData<ServicePartnerApprovalRepositoryState>
    val invitation: MutableLiveData<InvitationProps>
    fun fetchInvitation(invitationToken: String)
    fun acceptInvitation(invitationToken: String, request: AcceptInvitationRequest)
    fun declineInvitation(invitationToken: String)
}
