/*
 * Captures a device id and an event id, and forwards both to sendEventAction each time the object
 * is invoked.
 */
package com.welmevik.network.impl

internal class SendEventActionCall(
    private val service: NetworkService,
    private val deviceId: String,
    private val eventId: String,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? =
        service.sendEventAction(deviceId, eventId)
}
