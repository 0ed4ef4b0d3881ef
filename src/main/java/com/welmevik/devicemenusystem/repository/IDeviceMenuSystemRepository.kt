/*
 * Contract that DeviceMenuSystemRepository implements: LiveData for state, step text, current menu
 * id and device id, plus calls to load, step through and close a device's menu chain.
 */
package com.welmevik.devicemenusystem.repository

import androidx.lifecycle.MutableLiveData

interface IDeviceMenuSystemRepository {
    val repositoryStates: MutableLiveData<DeviceMenuSystemRepositoryState>
    val stepCounter: MutableLiveData<String>
    val menuId: MutableLiveData<Long>
    val deviceId: MutableLiveData<String>
    fun canMoveForward(): Boolean
    fun closeMenuChainForCurrentDevice()
    fun moveForward()
    fun refreshMenuChainsForCurrentDevice(deviceId: String, currentMenuId: Long)
}
