package com.welmevik.consumer.representation.main

import com.welmevik.devicemenusystem.alerts.DeviceMenuSystemAlerts
import org.kodein.di.TypeReference

/**
 * Captures the concrete DeviceMenuSystemAlerts, a different key from its interface.
 */
class DeviceMenuSystemAlertsProviderType : TypeReference<DeviceMenuSystemAlerts>()
