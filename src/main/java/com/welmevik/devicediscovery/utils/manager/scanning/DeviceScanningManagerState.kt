/*
 * Lists the states the discovery manager reports through deviceScanningState.
 */
package com.welmevik.devicediscovery.utils.manager.scanning

enum class DeviceScanningManagerState {
    UNDEFINED,
    FINISH,
    DISCOVERING,
    ERROR,
    NO_DEVICES,
    DEVICE_FOUND_OVER_LOCAL_IP
}
