/*
 * Passes groupId and isEmailEnable straight to changeAllSystemEmailNotificationSettingAsync,
 * returning its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.changeAllSystemEmailNotificationSettingAsync2(groupId: String, isEmailEnable: Boolean) =
    changeAllSystemEmailNotificationSettingAsync(groupId, isEmailEnable)
