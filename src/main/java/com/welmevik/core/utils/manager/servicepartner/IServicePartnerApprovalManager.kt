/*
 * Declares an invitation token, an observable link-clicked flag, and clearing that data.
 */
package com.welmevik.core.utils.manager.servicepartner

import androidx.lifecycle.MutableLiveData

interface IServicePartnerApprovalManager {

    fun isInvitationLinkClicked(): MutableLiveData<Boolean>

    fun setInvitationToken(token: String?)

    fun getInvitationToken(): String

    fun clearData()
}
