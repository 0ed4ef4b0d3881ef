/*
 * Names the outcomes that the Wi-Fi manager posts after a connection attempt.
 */
package com.welmevik.devicediscovery.utils.manager.wifi

enum class DeviceWifiConnectionState {
    WIFI_CONNECTION_AFTER_QR_SCANNING,
    WIFI_CONNECTION_AFTER_MANUAL_ENTRY,
    WIFI_CONNECTION_UNAVAILABLE,
    WIFI_CONNECTION_LOST
}
