package com.welmevik.systemprofile.list.security.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.response.ConnectedUser

/**
 * Interface to define what kind of action can perform by connected user
 */
interface ISecurityViewModel {

    /**
     * Two-way input read by connectUser; it is cleared after a user is connected.
     */
    val email: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val securityErrorLabel: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
    val refreshVisibility: MutableLiveData<Boolean>
    /**
     * The list can be null, so observers must handle a missing list.
     */
    val connectedUserList: LiveData<ArrayList<ConnectedUser>?>
    /**
     * Selected level is sent in lowercase when connecting a user; it is cleared after a successful
     * connect.
     */
    val securityLevel: MutableLiveData<String>

    /**This method is used to connect a user by email with the selected security level
     */
    fun connectUser()

    /**This method is used to remove connected user device from user security level list
     *
     * @param userId is key to remove user
     */
    fun disconnectConnectedUser(userId: String)

    /**This method is used to remove a service partner from user security level list
     *
     * @param servicePartnerId is key to remove ServicePartner
     */
    fun disconnectServicePartner(servicePartnerId: String)

    /**This method is used to update Security Level of Connected User list in web service
     *
     * @param userId         Is key Identify User
     * @param securityLevel  New security level of User
     */
    fun updateSecurityLevel(userId: String, securityLevel: String?)
}
