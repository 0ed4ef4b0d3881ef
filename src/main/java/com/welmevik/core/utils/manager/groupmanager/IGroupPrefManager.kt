/*
 * Contract for the group and theme state that GroupManager implements: LiveData getters for
 * observers, setters that update and store that state, and a refresh callback that callers
 * register and trigger.
 */
package com.welmevik.core.utils.manager.groupmanager

import androidx.lifecycle.LiveData
import com.welmevik.core.utils.Event

interface IGroupPrefManager {
    fun setCurrentDeviceId(deviceId: String)
    fun getDeviceId(): LiveData<String>

    fun updateGroupIdList(list: List<String>)
    fun getGroupIdList(): LiveData<List<String>>

    fun hideStatus()
    fun getSystemName(): LiveData<String>
    fun getOnline(): LiveData<Boolean>

    fun registerRefreshFunction(refreshFunction: () -> Unit)
    fun refreshGroupList()

    /**
     * In GroupManager, these defaults leave the shown online status and system name unchanged,
     * since they apply only for a non-empty systemName.
     */
    fun updateCurrentGroupId(
        value: String,
        isOnline: Boolean = true,
        systemName: String? = null
    )

    fun updateGroupAddressId(groupId: String)
    fun getGroupAddressId(): String

    fun clearGroupId()

    fun getGroupId(): LiveData<Event<String>>

    fun getCurrentTheme(): LiveData<Int>
    fun resetCurrentTheme()
    fun saveCurrentTheme(themeId: Int)

    fun isUserPreferredTheme(): Boolean
    fun setIsUserPreferredTheme(isUserPreferred: Boolean)

    fun isDeviceOffline(command: () -> Unit): Unit?
}
