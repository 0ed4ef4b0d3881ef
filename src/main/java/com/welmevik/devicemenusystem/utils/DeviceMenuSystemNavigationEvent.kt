package com.welmevik.devicemenusystem.utils

/**
 * Where the setup-guide menu chain goes when the repository posts a menu id.
 */
enum class DeviceMenuSystemNavigationEvent {
    INITIAL_NAVIGATION, NAVIGATE_NEXT_MENU
}
