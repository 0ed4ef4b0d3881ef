package com.welmevik.featuredevicefirmware.viewmodel

/**
 * Holds the progress of the running firmware update for the screens that show it.
 */
internal class LocalFirmwareUpdateViewModel {
    companion object {
        var firmWareProgressValue: Int? = null
    }
}
