/*
 * Defines a security repository whose fetch, connect, update and delete calls all take a group id
 * and return nothing. Their outcomes arrive through the LiveData getters for the IO state, the
 * action events and the connected-user list.
 */
package com.welmevik.systemprofile.security.repository

import androidx.lifecycle.LiveData
import com.welmevik.core.utils.IOState
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.systemprofile.SystemProfileViewModelEvent

interface ISecurityRepository {
    fun getRepositoryStates(): LiveData<IOState>
    fun getActionObservable(): LiveData<SystemProfileViewModelEvent>
    fun getConnectedUsers(): LiveData<ArrayList<ConnectedUser>>
    fun fetchConnectedUsers(groupId: String)
    fun connectUser(email: String, role: String, groupId: String)
    fun updateSecurityLevel(userId: String, role: String, groupId: String)
    fun deleteConnectedUser(userId: String, groupId: String)
    fun deleteServicePartner(servicePartnerId: String, groupId: String)

}
