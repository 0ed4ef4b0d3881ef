/*
 * When invoked, asks the service for the stored device's subscription.
 */
package com.welmevik.network.impl

internal class FetchDeviceSubscriptionAction(
    private val service: NetworkService,
    private val deviceId: String
) {
    suspend operator fun invoke() =
        service.fetchDeviceSubscription(deviceId = deviceId)
}
