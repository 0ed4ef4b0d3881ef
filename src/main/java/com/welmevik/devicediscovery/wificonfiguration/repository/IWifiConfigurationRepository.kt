/*
 * Declares the contract for putting a device on Wi-Fi: joining or leaving a network described by a
 * QR-code model, sending that configuration to a device, and two observable streams, one for
 * connection events and one for request progress.
 */
package com.welmevik.devicediscovery.wificonfiguration.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState

interface IWifiConfigurationRepository {

    /**
     * wifi manager
     */
    fun connectNetwork(wifiConfiguration: WifiConfigurationQRCodeModel)

    fun disconnectNetwork()

    fun updateWifiConfiguration(
        wifiConfiguration: WifiConfigurationQRCodeModel,
        props: DeviceProps?
    )

    fun getWifiConnectionStates(): LiveData<Event<DeviceWifiConnectionState>>

    fun getRepositoryStates(): MutableLiveData<NetworkState>
}
