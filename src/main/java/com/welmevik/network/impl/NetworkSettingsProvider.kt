package com.welmevik.network.impl

import android.content.Context
import androidx.preference.PreferenceManager
import com.welmevik.network.INetworkSettingsListener
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.EnvironmentType

/**
 * Keeps the chosen environment under the preference "environment_type_key" (its name, as
 * NetworkApiProvider writes it) and tells the listeners when it changes. A listener is told the
 * current index as soon as it registers.
 */
class NetworkSettingsProvider(private val context: Context) : INetworkSettingsProvider {

    private val listeners = mutableListOf<INetworkSettingsListener>()

    override fun getEnvironmentIndex(): Int {
        val name = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("environment_type_key", null)
        return EnvironmentType.values().find { it.environmentName == name }?.index
            ?: EnvironmentType.PRODUCTION.index
    }

    override fun updateEnvironmentType(environmentType: Int) {
        val type = EnvironmentType.values().find { it.index == environmentType } ?: return
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("environment_type_key", type.environmentName).apply()
        listeners.forEach { it.onSettingsChanged(environmentType) }
    }

    override fun registerListener(listener: INetworkSettingsListener) {
        listeners.add(listener)
        listener.onSettingsChanged(getEnvironmentIndex())
    }
}
