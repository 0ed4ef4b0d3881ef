/*
 * Turns repository states and the user's systems into what the two approval screens show, and
 * turns button presses into repository calls or one-shot events. Every request reads the
 * invitation token from the approval manager at the moment of the call. The positive button works
 * in two steps. First it asks for a system to be picked. Once selectedSystem is set, it sends an
 * acceptance naming the inviting service partner, the user and that one system.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps
import com.welmevik.consumer.representation.servicepartnerapproval.repository.IServicePartnerApprovalRepository
import com.welmevik.consumer.representation.servicepartnerapproval.repository.ServicePartnerApprovalRepositoryState
import com.welmevik.consumer.representation.systems.repository.ISystemsRepository
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.request.AcceptInvitationRequest
import invitation.InvitationProps

/**
 * Shared by the approval screen and the select-system screen (scoped to MainActivity): the
 * invitation of the kept token, the system chosen for the service partner, and the answer.
 */
class ServicePartnerApprovalViewModel(
    private val repository: IServicePartnerApprovalRepository,
    systemsRepository: ISystemsRepository,
    private val approvalManager: IServicePartnerApprovalManager,
    private val userManager: IUserManager
) : ViewModel(), IServicePartnerApprovalViewModel {
    val repositoryStates: LiveData<ServicePartnerApprovalRepositoryState> = repository.repositoryStates
    override val invitation: LiveData<InvitationProps> = repository.invitation
    override val selectedSystem = MutableLiveData<SelectSystemProps>()
    /**
     * Both flags follow the same state stream, so the loader and the invalid-invitation error are
     * never true together.
     */
    override val loaderVisibility: LiveData<Boolean> =
        Transformations.map(repositoryStates) { it == ServicePartnerApprovalRepositoryState.LOADING }
    override val errorVisibility: LiveData<Boolean> =
        Transformations.map(repositoryStates) { it == ServicePartnerApprovalRepositoryState.INVALID_INVITATION }

    /** The user's systems, the chosen one marked. */
    val systemList: LiveData<List<SelectSystemProps>> = Transformations.map(systemsRepository.systems) { systems ->
        systems.map {
            // A row is marked when its id equals the chosen system's id; with no choice yet, every
            // row is unmarked.
            SelectSystemProps(it.id, it.name, it.serialNumber, it.id == selectedSystem.value?.id, it.role)
        }
    }
    /**
     * True when the user has no systems, so the select-system screen can show its error state.
     */
    override val systemListErrorVisibility: LiveData<Boolean> = Transformations.map(systemList) { it.isEmpty() }

    /**
     * Set through value, so it must be written on the main thread; both fragments observe this one
     * field.
     */
    val action = MutableLiveData<Event<ServicePartnerApprovalEvent>>()

    fun fetchInvitation() {
        repository.fetchInvitation(approvalManager.getInvitationToken())
    }

    /** With no system chosen yet the user picks one first; with one, the invitation is accepted for it. */
    fun onPositiveClick() {
        val system = selectedSystem.value
        if (system == null) {
            action.value = Event(ServicePartnerApprovalEvent.SHOW_SELECT_SYSTEM)
        } else {
            // The request names the invitation's service partner, the signed-in user and a
            // one-element list holding the chosen system's id.
            repository.acceptInvitation(
                approvalManager.getInvitationToken(),
                AcceptInvitationRequest(
                    invitation.value?.servicePartnerId ?: "",
                    userManager.getUserId(),
                    listOf(system.id)
                )
            )
        }
    }

    fun onDeclineClick() {
        repository.declineInvitation(approvalManager.getInvitationToken())
    }

    override fun onPrivacyPolicyClicked() {
        action.value = Event(ServicePartnerApprovalEvent.SHOW_PRIVACY_POLICY)
    }

    override fun onSystemItemClick(props: SelectSystemProps) {
        selectedSystem.value = props
    }

    override fun showPermissionError() {
        action.value = Event(ServicePartnerApprovalEvent.SHOW_PERMISSION_ERROR)
    }
}
