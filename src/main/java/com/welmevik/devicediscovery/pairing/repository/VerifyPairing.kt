/*
 * Reloads the stored device into the shared deviceEntity, waits 20 seconds, then calls
 * fetchDeviceToVerify with 0, but only when a device was found.
 */
package com.welmevik.devicediscovery.pairing.repository

import com.welmevik.devicediscovery.props.DeviceProps

import kotlinx.coroutines.delay

private suspend fun DevicePairingRepository.verifyPairing(device: DeviceProps) {
    deviceEntity = devicePersistence.getDeviceDao().getDevice(device.id, System.currentTimeMillis())

    delay(20000)

    deviceEntity?.let {
        fetchDeviceToVerify(device.id, 0)
    }
}
