package com.welmevik.devicemenusystem.utils

/**
 * Kinds of device menu screens.
 */
enum class DeviceMenuViewType {
    SETUP_GUIDE
}
