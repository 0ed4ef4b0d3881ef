/*
 * Contract for the Wi-Fi joiner: start and undo a connection, read the current SSID, and observe
 * connection outcomes as Event-wrapped states.
 */
package com.welmevik.devicediscovery.utils.manager.wifi

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event

interface IDeviceWifiManager {
    fun connectNetwork(wifiConfigurationModel: WifiConfigurationQRCodeModel)
    fun disconnectNetwork()
    fun getNetworkSSID(): String
    val wifiConnectionStatus: MutableLiveData<Event<DeviceWifiConnectionState>>
}
