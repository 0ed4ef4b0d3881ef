/*
 * Contract for disconnecting a system by group and user id, with progress published as LiveData.
 */
package com.welmevik.systemprofile.list.disconnectsystem.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState

interface IDisconnectSystemRepository {
    fun disconnectSystem(groupId: String, userId: String)
    val repositoryStates: MutableLiveData<NetworkState>
}
