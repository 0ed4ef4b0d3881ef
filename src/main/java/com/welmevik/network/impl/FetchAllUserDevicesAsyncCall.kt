/*
 * Suspending wrapper with no arguments that delegates to fetchAllUserDevicesAsync, with its return
 * type inferred from that call.
 */
package com.welmevik.network.impl

suspend fun NetworkService.fetchAllUserDevicesAsyncCall() = fetchAllUserDevicesAsync()
