/*
 * States DeviceMenuSystemRepository posts; its code here posts only ERROR and DEVICE_DISCONNECTED.
 */
package com.welmevik.devicemenusystem.repository

enum class DeviceMenuSystemRepositoryState {
    LOADING, ERROR, LOADING_COMPLETED, NO_DEVICES_FOUND, DEVICE_DISCONNECTED
}
