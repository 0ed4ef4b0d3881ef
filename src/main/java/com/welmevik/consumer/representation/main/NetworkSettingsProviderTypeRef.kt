package com.welmevik.consumer.representation.main

import com.welmevik.network.INetworkSettingsProvider

import org.kodein.di.TypeReference

/**
 * Subclassing keeps INetworkSettingsProvider available at runtime for Kodein lookups.
 */
class NetworkSettingsProviderTypeRef : TypeReference<INetworkSettingsProvider>()
