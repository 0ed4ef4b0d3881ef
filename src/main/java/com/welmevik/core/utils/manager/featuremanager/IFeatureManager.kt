/*
 * Contract for feature state. It has setters for the feature response, device firmware data and
 * the local-IP flag, plus LiveData streams and derived values for readers.
 */
package com.welmevik.core.utils.manager.featuremanager

import androidx.lifecycle.LiveData

import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

interface IFeatureManager {
    fun setAvailableFeature(feature: AvailableFeatureResponse)
    fun setAvailableDevice(data: CloudDevice)
    fun setLocalIp(value: Boolean)
    val isLocalIpEnabled: Boolean
    val availableFeature: LiveData<AvailableFeatureResponse>
    val isFirmwareUpdateAvailable: LiveData<Boolean>
    val menuName: String?
}
