/*
 * Reads and writes notification settings for service partner groups. A GET and a PUT share the
 * notifications path, and a third PUT is scoped to one system id.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.NotificationSystems
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Notification settings of the systems a service partner user follows.
 */
interface IServicePartnerGroupsApi {

    @GET("/v2/service-partner-groups/notifications")
    fun fetchNotificationSystemsAsync(@Header("Authorization") token: String): Deferred<Response<List<NotificationSystems>>>

    // Shares its path with the GET above; this PUT sends a ProUserNotificationRequest and leaves
    // the reply raw.
    @PUT("/v2/service-partner-groups/notifications")
    fun setProUserNotificationSettingAsync(@Header("Authorization") token: String,
                                           @Body request: ProUserNotificationRequest): Deferred<Response<ResponseBody>>

    // Targets one system through the systemId path segment, with a
    // ProUserNotificationSettingRequest as the body.
    @PUT("/v2/service-partner-groups/{systemId}/notifications")
    fun updateProSystemNotificationSettingAsync(@Header("Authorization") token: String, @Path("systemId") systemId: String,
                                                @Body request: ProUserNotificationSettingRequest): Deferred<Response<ResponseBody>>
}
