package com.welmevik.devicediscovery.pairing.repository

import android.util.Log

/*
* Class implements debug logging for Device Pairing repository
*
* */

internal object DevicePairingRepositoryLog {
    /**
     * A null message is printed as the text "null" by the string template.
     */
    fun logDebugWithPrefix(prefix: String, message: Any?, logTag: String) {
        Log.d(
            logTag, "$prefix$message"
        )
    }
}
