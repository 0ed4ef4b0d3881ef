/*
 * Describes one Wi-Fi network: ssid and rssi are nullable, but auth is not.
 */
package com.welmevik.network.model.response.local

data class WifiNetwork(
    val auth: String,
    val ssid: String?,
    val rssi: Int?
)
