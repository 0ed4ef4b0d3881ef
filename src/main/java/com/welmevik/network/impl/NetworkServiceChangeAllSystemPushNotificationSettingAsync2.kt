/*
 * Passes groupId and isPushEnable straight to changeAllSystemPushNotificationSettingAsync,
 * returning its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.changeAllSystemPushNotificationSettingAsync2(groupId: String, isPushEnable: Boolean) =
    changeAllSystemPushNotificationSettingAsync(groupId, isPushEnable)
