/*
 * Hands the PushNotificationRequest unchanged to registerPushAsync and returns its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.PushNotificationRequest

private suspend fun NetworkService.callRegisterPushAsync(request: PushNotificationRequest) =
    registerPushAsync(request)
