/*
 * Suspending extension passing userId and the profile request, named userSetting here, to
 * updateUserProfile.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.UserProfileRequest

internal suspend fun NetworkService.runUpdateUserProfile(
    userId: String,
    userSetting: UserProfileRequest,
) = updateUserProfile(userId, userSetting)
