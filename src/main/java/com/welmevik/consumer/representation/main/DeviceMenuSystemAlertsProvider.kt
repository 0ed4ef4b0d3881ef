package com.welmevik.consumer.representation.main

import com.welmevik.devicemenusystem.alerts.DeviceMenuSystemAlerts
import org.kodein.di.bindings.NoArgBindingKodein

internal class DeviceMenuSystemAlertsProvider(private val activity : MainActivity) : (NoArgBindingKodein<Any>) -> DeviceMenuSystemAlerts {
    /**
     * Each call constructs a fresh DeviceMenuSystemAlerts tied to the held activity.
     */
    override fun invoke(no: NoArgBindingKodein<Any>): DeviceMenuSystemAlerts {
        return DeviceMenuSystemAlerts(activity)
    }
}
