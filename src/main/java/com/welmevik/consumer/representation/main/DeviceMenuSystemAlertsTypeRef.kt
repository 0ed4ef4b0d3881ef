package com.welmevik.consumer.representation.main

import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts

import org.kodein.di.TypeReference

/**
 * Subclassing keeps IDeviceMenuSystemAlerts available at runtime for Kodein lookups.
 */
class DeviceMenuSystemAlertsTypeRef : TypeReference<IDeviceMenuSystemAlerts>()
