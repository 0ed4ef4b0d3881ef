/*
 * Loading states the repository posts around a Wi-Fi network fetch.
 */
package com.welmevik.devicediscovery.wifiselection.repository

enum class WifiNetworkRepositoryState {
    LOADING,
    LOADING_FINISH,
}
