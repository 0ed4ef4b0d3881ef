/*
 * Holds the Wi-Fi multicast lock of WifiManager, created once per manager from the application
 * context and tagged with the class name.
 */
package com.welmevik.core.utils.manager.multicastlock

import android.content.Context
import android.net.wifi.WifiManager

class MulticastLockManager(context: Context) : IMulticastLockManager {

    /**
     * Not reference counted, so repeated acquires do not stack and one release frees the lock.
     */
    private val multicastLock: WifiManager.MulticastLock =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .createMulticastLock(TAG)
            .apply { setReferenceCounted(false) }

    override fun acquireLock() {
        multicastLock.acquire()
    }

    override fun releaseLock() {
        // The check lets releaseLock be called when the lock is not held; it then does nothing.
        if (multicastLock.isHeld) {
            multicastLock.release()
        }
    }

    private companion object {
        const val TAG = "MulticastLockManager"
    }
}
