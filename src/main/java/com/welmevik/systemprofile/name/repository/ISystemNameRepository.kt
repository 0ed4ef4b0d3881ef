package com.welmevik.systemprofile.name.repository

import androidx.lifecycle.LiveData
import com.welmevik.core.utils.IOState

/**
 * Callers start an update here and learn its outcome only through getRepositoryStates.
 */
interface ISystemNameRepository {

    /**
     * Launch Api call to update the new name
     *
     * @param groupId system id to identify which system name to update
     * @param name it is a new name of the system
     */
    fun updateSystemName(groupId: String, name: String)

    /**
     * observe repository current state
     */
    fun getRepositoryStates(): LiveData<IOState>
}
