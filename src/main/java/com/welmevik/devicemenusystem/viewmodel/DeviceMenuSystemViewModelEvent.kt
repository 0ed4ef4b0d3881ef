package com.welmevik.devicemenusystem.viewmodel

/**
 * Events emitted by view model.
 */
enum class DeviceMenuSystemViewModelEvent {
    /**
     * Wrapped in Event and sent through viewModelStates.
     */
    SHOW_ERROR,
    DEVICE_DISCONNECTED,
    NO_DEVICES,
    SHOW_NO_CONNECTION_ERROR
}
