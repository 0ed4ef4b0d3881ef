package com.welmevik.devicediscovery.wificonfiguration.entermanually

/**
 * Entering a device's details by hand: its Wi-Fi (the device's access point) or its connection
 * info (serial number and connection string).
 */
interface IEnterManuallyListener {
    fun onEnterWifiDetailsClick()
    fun onEnterConnectionDetailsClick()
}
