/*
 * Holds a nullable invitation token, an observable invitation-link-click flag, and a clearData
 * operation.
 */
package com.welmevik.core.utils.manager

import androidx.lifecycle.MutableLiveData

interface IServicePartnerApprovalManager {
    var invitationToken: String?
    val isInvitationLinkClicked: MutableLiveData<Boolean>

    fun clearData()
}
