package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference

import pushnotifications.IPushNotificationRegistrationCallback

/**
 * Subclassing keeps IPushNotificationRegistrationCallback available at runtime for Kodein lookups.
 */
class PushNotificationRegistrationCallbackTypeRef : TypeReference<IPushNotificationRegistrationCallback>()
