/*
 * Contract for renaming a system by group id, with progress published as NetworkState through
 * repositoryStates.
 */
package com.welmevik.systemprofile.list.name.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState

interface ISystemNameRepository {
    val repositoryStates: MutableLiveData<NetworkState>
    fun updateSystemName(
        groupId: String,
        name: String
    )
}
