package com.welmevik.devicediscovery.wificonfiguration.viewmodel

/**
 * What the Wi-Fi configuration screen does on the view model's behalf.
 */
enum class WiFiConfigurationViewModelEvent {
    ACTION_HIDE_KEYBOARD,
    SHOW_NETWORK_UPDATE_ERROR,
    SHOW_5GHZ_NETWORK_ERROR,
    CHECK_NETWORK_CONNECTIVITY
}
