package com.welmevik.scheduling.smarthomemode.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.network.model.common.SmartHomeMode

/**
 *
 * Public interface of the [SmartHomeModeRepository]
 *
 */
interface ISmartHomeModeRepository {

    /**
     * [MutableLiveData] of [SmartHomeModeRepositoryState] (usually success/error).
     */
    val repositoryState: MutableLiveData<SmartHomeModeRepositoryState>

    /**
     * function for updating away from home mode.
     *
     * @param groupId [String]
     * @param mode the selected [SmartHomeMode] from user
     */
    fun updateAwayFromHomeMode(groupId: String, mode: SmartHomeMode)

    /**
     * Fetches the current mode of the given system.
     *
     * @param systemId [String]
     */
    fun fetchSystemMode(systemId: String)

    /**
     * [MutableLiveData] of [SmartHomeMode] for observing system mode.
     */
    val systemModeObservable: MutableLiveData<SmartHomeMode>
}
