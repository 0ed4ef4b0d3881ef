/*
 * Forwards groupId and the notification setting request unchanged to
 * changeProSystemNotificationSettingAsync; the return type is inferred from that call.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.ProUserNotificationSettingRequest

internal suspend fun NetworkService.changeProSystemNotificationSettingAsync2(
    groupId: String,
    notificationSetting: ProUserNotificationSettingRequest,
) = changeProSystemNotificationSettingAsync(groupId, notificationSetting)
