package com.welmevik.systemprofile.security.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.response.ConnectedUser

/**
 * State and actions for the security screen: connecting a user by email, changing a connected
 * user's role, and disconnecting users or service partners.
 */
interface ISecurityViewModel {

    /**
     * Live data with value to hold email address entered by the user for connecting
     */
    val email: MutableLiveData<String>

    /**
     * Live data to hold error label from validation of email address
     */
    val emailErrorLabel: MutableLiveData<String>

    /**
     * Live data to hold loader visibility
     */
    val loaderVisibility: MutableLiveData<Boolean>

    /**
     * Live data to hold refresh loader visibility
     */
    val refreshVisibility: LiveData<Boolean>

    /**
     * Holds list of connected users
     */
    val connectedUserList: LiveData<ArrayList<ConnectedUser>>

    /**
     * Holds the selected security level for the connected user
     */
    val securityLevel: MutableLiveData<String>

    /**
     * Callers pass only the user or partner id, never a group id.
     */
    fun disconnectConnectedUser(userId: String)
    fun connectUser()
    fun updateSecurityLevel(userId: String, role: String)
    fun disconnectServicePartner(servicePartnerId: String)
}
