/*
 * Names the events the scanning view model posts through deviceScanningEvent.
 */
package com.welmevik.devicediscovery.scanning.viewmodel

enum class DeviceScanningViewModelEvent {
    ACTION_CONNECTION_INFO,
    SHOW_HELP_MESSAGE,
    NO_INTERNET_CONNECTION
}
