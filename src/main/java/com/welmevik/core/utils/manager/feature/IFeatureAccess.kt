package com.welmevik.core.utils.manager.feature

/**
 * A feature whose access IAccessChecker checks (DeviceFeatureAccess, DemoUserFeatureAccess).
 */
interface IFeatureAccess
