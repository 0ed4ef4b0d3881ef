/*
 * Defers a pro-user notification setting update: the user id and request are fixed at construction
 * and passed on at each invoke.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ProUserNotificationRequest

internal class SetProUserNotificationSettingCall(
    private val service: NetworkService,
    private val userId: String,
    private val userNotificationSetting: ProUserNotificationRequest
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return service.setProUserNotificationSetting(userId, userNotificationSetting)
    }
}
