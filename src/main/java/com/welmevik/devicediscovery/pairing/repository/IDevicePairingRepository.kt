/*
 * Defines the pairing repository contract: callers observe progress through devicePairingState and
 * the resolved device through device, and they drive the flow by scanning, validating tokens or
 * connection strings, pairing, continuing and fetching by local IP.
 */
package com.welmevik.devicediscovery.pairing.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.props.DeviceProps

/**
 * Interface for having a contract with the DevicePairingRepository class.
 */
interface IDevicePairingRepository {
    /**
     * MediatorLiveData lets an implementation merge other LiveData sources into this single state
     * stream.
     */
    val devicePairingState: MediatorLiveData<DevicePairingState>
    val device: MutableLiveData<DeviceProps>

    fun scanDevices(hasPermission: Boolean)

    fun validateOfflineToken()

    fun validateConnectionString(connectionInfoModel: ConnectionInfoModel)

    fun pairDevice(deviceProps: DeviceProps)

    fun continuePairing()

    fun fetchLocalIp(localIP: String, serialNumber: String)
}
