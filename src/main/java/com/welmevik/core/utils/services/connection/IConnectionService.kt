/*
 * Reports internet access and whether the active connection uses Wi-Fi.
 */
package com.welmevik.core.utils.services.connection

interface IConnectionService {
    fun isNetworkAvailable(): Boolean
    fun isWifiAvailable(): Boolean
}
