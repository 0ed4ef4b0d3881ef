/*
 * Lists every stage and outcome a device-pairing flow can report, including error, offline,
 * network-change and different-environment branches, and is the value type observed through
 * devicePairingState.
 */
package com.welmevik.devicediscovery.pairing.repository

enum class DevicePairingState {
    PAIRING,
    WAITING_BUTTON_PRESS,
    ERROR,
    ERROR_5GHZ_NETWORK,
    SUCCESS,
    WIFI_ACCESS_POINT,
    VERIFYING_TOKEN,
    NO_DEVICES,
    DEVICE_OFFLINE,
    PAIRING_SLOW,
    VERIFYING_OFFLINE_TOKEN,
    SHOW_WIFI_SELECTION_LIST,
    UPDATE_DEVICE_NETWORK,
    NO_DEVICES_ON_LOCAL_IP,
    WIFI_RECONFIGURATION,
    DEVICE_DIFFERENT_ENVIRONMENT,
    DIFFERENT_ENVIRONMENT_ABORTED,
    DIFFERENT_ENVIRONMENT_CONTINUED
}
