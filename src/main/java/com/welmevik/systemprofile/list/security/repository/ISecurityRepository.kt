package com.welmevik.systemprofile.list.security.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.SystemProfileViewModelEvent

/**
 * Request methods return nothing; results come back through the LiveData members. Those members
 * use a star projection, so callers can read them but cannot set values without a cast.
 */
interface ISecurityRepository {

    /**
     * Returns action observable for Repository
     */
    val repositoryStates: MutableLiveData<NetworkState>

    /**
     * Fetch connected users request
     *
     * @param systemId
     */
    fun fetchConnectedUsers(groupId: String)

    /**
     * Update security level request
     *
     * @param userId, systemId, role
     */
    fun updateSecurityLevel(userId: String, role: String?, groupId: String)

    /**
     * Delete connected user request
     *
     * @param systemId, userId
     */
    fun deleteConnectedUser(userId: String, groupId: String)

    /**
     * Delete service partner request
     *
     * @param systemId, userId
     */
    fun deleteServicePartner(servicePartnerId: String, groupId: String)

    /**
     * connect user request
     *
     * @param systemId, email, role
     */
    fun connectUser(email: String, role: String, groupId: String)

    /**
     * get connected users
     */
    val connectedUsers: MutableLiveData<ArrayList<ConnectedUser>>

    /**
     * Action observable
     */
    val actionObservable: MutableLiveData<SystemProfileViewModelEvent>

}
