/*
 * Stores an invitation token in the default shared preferences and exposes an in-memory,
 * observable flag for an invitation-link click. Writes use apply, so they persist asynchronously,
 * and clearing overwrites the token with an empty string instead of removing the key.
 */
package com.welmevik.consumer.representation.servicepartnerapproval.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager

class ServicePartnerApprovalManager(val context: Context): IServicePartnerApprovalManager {

    private val isInvitationLinkClicked = MutableLiveData(false)

    override fun isInvitationLinkClicked(): MutableLiveData<Boolean> {
        return isInvitationLinkClicked
    }

    override fun setInvitationToken(token: String?) {
         PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("invitationToken", token)
            .apply()
    }

    override fun getInvitationToken(): String {
        // Storing a null token removes the key, so reads then return the empty default.
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString("invitationToken", "")!!
    }

    override fun clearData() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("invitationToken", "")
            .apply()
    }
}
