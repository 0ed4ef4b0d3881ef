package com.welmevik.consumer.representation.main

import com.welmevik.core.utils.manager.logs.ILogsManager

import org.kodein.di.TypeReference

/**
 * Subclassing keeps ILogsManager available at runtime for Kodein type lookups.
 */
class LogsManagerTypeRef : TypeReference<ILogsManager>()
