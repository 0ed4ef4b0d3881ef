package com.welmevik.core.utils.manager.multicastlock

/**
 * Holds the Wi-Fi multicast lock while devices are looked for on the local network.
 */
interface IMulticastLockManager {
    fun acquireLock()
    fun releaseLock()
}
