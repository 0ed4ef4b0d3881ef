/*
 * Declares reading and changing an environment index and registering a settings listener.
 */
package com.welmevik.network

interface INetworkSettingsProvider {
    fun getEnvironmentIndex(): Int
    fun updateEnvironmentType(environmentType: Int)
    fun registerListener(listener: INetworkSettingsListener)
}
