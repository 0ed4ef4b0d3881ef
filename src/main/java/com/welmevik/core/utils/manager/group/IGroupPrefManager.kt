/*
 * Declares the contract that GroupManager fulfils: observable group, device, status and theme
 * values, plus calls that update them, persist the group address id and theme choices, and route a
 * group list refresh through a registered callback. Most values are exposed as MutableLiveData, so
 * holders can also write them directly, while online is read-only.
 */
package com.welmevik.core.utils.manager.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event

interface IGroupPrefManager {
    val groupId: MutableLiveData<Event<String?>?>
    val online: LiveData<Boolean>
    val systemName: MutableLiveData<String?>
    val groupIdList: MutableLiveData<List<String>?>

    fun updateCurrentGroupId(value: String, systemName: String?, isOnline: Boolean)
    fun clearGroupId()
    fun updateGroupIdList(list: ArrayList<String>?)
    fun hideStatus()
    fun saveCurrentTheme(themeId: Int)
    val currentTheme: MutableLiveData<Int?>
    val deviceId: MutableLiveData<String?>
    fun setCurrentDeviceId(id: String?)
    val deviceSerialNumber: MutableLiveData<String?>
    fun setDeviceSerialNumber(serialNumber: String?)
    fun resetCurrentTheme()
    fun updateGroupAddressId(addressId: String?)
    fun getGroupAddressId(): String
    fun isDeviceOffline(optional: (() -> Unit)?): Unit?
    fun setIsUserPreferredTheme(isChecked: Boolean)
    val isUserPreferredTheme: Boolean
    fun refreshGroupList()
    fun registerRefreshFunction(refresh: () -> Unit)
}
