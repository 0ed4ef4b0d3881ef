/*
 * Describes the main screen's data source as requests paired with observable holders: every fetch
 * or check method returns Unit, so callers read results by observing the MutableLiveData fields.
 * Most requests are scoped by a systemId; device IDs, device lists and features arrive wrapped in
 * Event, while server status and languages are plain values.
 */
package com.welmevik.consumer.representation.main.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.ServerStatusResponse

interface IMainActivityRepository {
    val serverStatus: MutableLiveData<ServerStatusResponse>
    fun checkForServerStatus()
    val deviceIdObserver : MutableLiveData<Event<String>>
    fun fetchDevices(systemId: String)
    val deviceListObserver: MutableLiveData<Event<List<CloudDevice>>>
    fun fetchGroupInfo(systemId: String)
    fun fetchAvailableFeatures(systemId: String)
    val availableFeature: MutableLiveData<Event<AvailableFeatureResponse>>
    val availableLanguages: MutableLiveData<List<AvailableLanguages>>
    fun getAvailableLanguages()
    fun fetchDeviceSubscription(systemId: String)
}
