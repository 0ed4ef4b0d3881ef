package com.welmevik.network

/**
 * Told the index (0 production, 1 development, 2 staging) of the environment to use.
 */
interface INetworkSettingsListener {
    fun onSettingsChanged(index: Int)
}
