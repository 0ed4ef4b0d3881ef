package com.welmevik.consumer.representation.main

import com.welmevik.devicemenusystem.alerts.IDeviceMenuSystemAlerts
import org.kodein.di.TypeReference

/**
 * Captures the IDeviceMenuSystemAlerts interface, not the concrete DeviceMenuSystemAlerts class.
 */
class DeviceMenuSystemAlertsType : TypeReference<IDeviceMenuSystemAlerts>()
