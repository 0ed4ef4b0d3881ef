package com.welmevik.consumer.representation.main

import featureflags.appanalytics.AppCenterAnalyticsActionHandler
import org.kodein.di.TypeReference

/**
 * Type token for AppCenterAnalyticsActionHandler, kept through the TypeReference superclass.
 */
class AppCenterAnalyticsActionHandlerType : TypeReference<AppCenterAnalyticsActionHandler>()
