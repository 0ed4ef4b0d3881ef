/*
 * Suspending wrapper with no arguments that delegates directly to deregisterPushAsync and returns
 * its result.
 */
package com.welmevik.network.impl

suspend fun NetworkService.deregisterPushAsyncCall() = deregisterPushAsync()
