/*
 * selectedSystem is written by onSystemItemClick and read when accepting; the three visibility
 * flags are derived from repository states or the system list, never set directly.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.viewmodel

import androidx.lifecycle.LiveData
import com.welmevik.consumer.representation.servicepartnerapproval.SelectSystemProps
import invitation.InvitationProps

/**
 * What the approval and select-system screens bind to.
 */
interface IServicePartnerApprovalViewModel {
    val invitation: LiveData<InvitationProps>
    val selectedSystem: LiveData<SelectSystemProps>
    val loaderVisibility: LiveData<Boolean>
    val errorVisibility: LiveData<Boolean>
    val systemListErrorVisibility: LiveData<Boolean>
    fun onPrivacyPolicyClicked()
    fun onSystemItemClick(props: SelectSystemProps)
    fun showPermissionError()
}
