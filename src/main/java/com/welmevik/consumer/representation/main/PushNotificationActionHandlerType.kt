package com.welmevik.consumer.representation.main

import org.kodein.di.TypeReference
import pushnotifications.PushNotificationActionHandler

/**
 * Runtime type token for PushNotificationActionHandler, used as a Kodein key.
 */
class PushNotificationActionHandlerType : TypeReference<PushNotificationActionHandler>()
