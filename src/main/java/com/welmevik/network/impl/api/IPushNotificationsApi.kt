/*
 * Registers the phone with a PushNotificationRequest body and removes it by phoneId, both under
 * the caller's Authorization string.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.request.PushNotificationRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Registers and removes this phone for push messages.
 */
interface IPushNotificationsApi {

    @POST("/v2/push-notifications/phones")
    fun registerPushAsync(@Header("Authorization") token: String, @Body request: PushNotificationRequest): Deferred<Response<ResponseBody>>

    // phoneId is URL-encoded into the path, and the reply body is left raw for the caller.
    @DELETE("/v2/push-notifications/phones/{phoneId}")
    fun deregisterPushAsync(@Header("Authorization") token: String, @Path("phoneId") phoneId: String): Deferred<Response<ResponseBody>>
}
