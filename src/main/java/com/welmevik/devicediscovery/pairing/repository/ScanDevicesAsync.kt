package com.welmevik.devicediscovery.pairing.repository

import kotlinx.coroutines.delay

private suspend fun DevicePairingRepository.scanDevicesAsync() {
    // Service discovery starts only after a fixed two-second pause.
    delay(2000)

    deviceScanningManager.discoverService()
}
