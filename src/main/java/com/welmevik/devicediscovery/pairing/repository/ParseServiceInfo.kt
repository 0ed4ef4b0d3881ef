/*
 * Refreshes stored devices with addresses found through Android network service discovery. For
 * each NsdServiceInfo it reads the serialNumber attribute and looks up the stored device. When a
 * match exists, it rewrites the device url from the service host and port and saves it through the
 * DAO. It then calls notifyDeviceUpdated on the main dispatcher.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.net.nsd.NsdServiceInfo
import android.util.Log

import com.welmevik.core.utils.formatting.getStringFromByteArray

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DevicePairingRepository.parseServiceInfo(list: List<NsdServiceInfo>) {
    for (service in list) {
        // Access the attributes of the current service
        val serialNumber = getStringFromByteArray(service.attributes["serialNumber"])
        // The lookup also passes the current time in milliseconds; a service with no matching
        // stored device is skipped.
        val device = devicePersistence.getDeviceDao().getDevice(
            serialNumber,
            System.currentTimeMillis()
        )
        Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::", "serialNumber:: $serialNumber")
        Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::", "DeviceEntity (before update):: $device")

        // If the current device is already known, update the base address
        if (device != null && serialNumber.isNotEmpty()) {
            val baseAddress = "https://${service.host.hostAddress}:${service.port}"

            device.url = baseAddress

            // Store the currently found device with its new base address
            devicePersistence.getDeviceDao().insertDevice(
                device
            )

            Log.d("testWifiPairing::DevicePairingRepository::parseServiceInfo()::", "DeviceEntity (after update):: $device")

            // Only notifyDeviceUpdated switches to Dispatchers.Main; the DAO calls stay on the
            // caller's dispatcher.
            withContext(Dispatchers.Main) {
                notifyDeviceUpdated(service)
            }
        }
    }
}
