/*
 * The contract for the feature manager: it exposes feature and firmware-update LiveData, the menu
 * name and the local-IP flag, with setters that feed them.
 */
package com.welmevik.core.utils.manager.feature

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

interface IFeatureManager{
    val availableFeature:MutableLiveData<AvailableFeatureResponse>
    val isFirmwareUpdateAvailable : MutableLiveData<Boolean>
    val menuName : String?
    val isLocalIpEnabled: Boolean

    fun setAvailableFeature(feature: AvailableFeatureResponse)
    fun setAvailableDevice(device: CloudDevice)
    fun setLocalIp(enabled: Boolean)
}
