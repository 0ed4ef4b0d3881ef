/*
 * Suspending wrapper that passes the device id straight through to fetchAvailableFeature and
 * returns its result.
 */
package com.welmevik.network.impl

suspend fun NetworkService.fetchAvailableFeatureCall(deviceId: String) = fetchAvailableFeature(deviceId)
