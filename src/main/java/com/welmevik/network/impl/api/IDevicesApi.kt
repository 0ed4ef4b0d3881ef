/*
 * Retrofit endpoints for single devices and for the points and menus on them, mostly under
 * /v2/devices/{deviceId}. Every call takes the Authorization header value as given, whatever the
 * parameter is called (token, accessToken or authToken), so any scheme prefix must already be in
 * the string. Each call returns a Deferred Response that performSafeApiCallResult can await into
 * Success, Unauthorized or Error. All parameter writes share one body type, RawParameters, and
 * differ only by path. Replies that have no model come back as a raw ResponseBody.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.AddDeviceRequest
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.response.AddDeviceResponse
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.ConnectionOfflineTokenResponse
import com.welmevik.network.model.response.DeviceConnectionStatus
import com.welmevik.network.model.response.FirmwareStatusResponse
import com.welmevik.network.model.response.LocalIPResponse
import com.welmevik.network.model.response.PagedAlarmResponse
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.response.UserDevicesResponse
import com.welmevik.network.model.response.ValidateConnectionStringResponse
import com.welmevik.network.model.response.ValidateOfflineTokenResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Devices: pairing validation, parameters and points, menus, alarms, aid mode and firmware.
 */
interface IDevicesApi {

    @POST("/v2/devices")
    fun addDeviceAsync(@Header("Authorization") token: String, @Body request: AddDeviceRequest): Deferred<Response<AddDeviceResponse>>

    // Writes through the system and device ids. The same RawParameters body also goes to
    // changeRawPointsAsync, which differs only in its raw-points segment.
    @PATCH("/v2/systems/{systemId}/devices/{deviceId}/points")
    fun changeValueAsync(@Header("Authorization") token: String, @Path("systemId") systemId: String,
                         @Path("deviceId") deviceId: String, @Body parameters: RawParameters): Deferred<Response<Unit>>

    @PATCH("/v2/systems/{systemId}/devices/{deviceId}/raw-points")
    fun changeRawPointsAsync(@Header("Authorization") token: String, @Path("systemId") systemId: String,
                             @Path("deviceId") deviceId: String, @Body parameters: RawParameters): Deferred<Response<Unit>>

    // Addresses one parameter inside a menu by three path ids, instead of the system and device
    // pair used by the two calls above.
    @PATCH("/v2/devices/{deviceId}/menu/{menuId}/parameters/{parameterId}")
    fun changeMenuRawPointsAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                 @Path("menuId") menuId: String?, @Path("parameterId") parameterId: String,
                                 @Body parameters: RawParameters?): Deferred<Response<Unit>>

    @GET("/v2/devices")
    fun fetchAllDevicesAsync(@Header("Authorization") token: String): Deferred<Response<List<UserDevicesResponse>>>

    @GET("/v2/devices/{deviceId}/features")
    fun fetchAvailableFeatureAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<AvailableFeatureResponse>>

    @GET("/v2/devices/{deviceId}/firmware/status")
    fun fetchCloudFirmwareUpdateStatusAsync(@Header("Authorization") authToken: String, @Path("deviceId") deviceId: String): Deferred<Response<FirmwareStatusResponse>>

    @GET("/v2/devices/{deviceId}/aid-mode")
    fun fetchDeviceAidModeAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<AidModeResponse>>

    @GET("/v2/devices/{deviceId}/connection-status")
    fun fetchDeviceConnectionStatusAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<DeviceConnectionStatus>>

    // menuId fills the last segment, so ids "d1" and "m7" request GET /v2/devices/d1/menu/m7.
    // changeMenuRawPointsAsync extends that same menu path with /parameters/{parameterId}.
    @GET("/v2/devices/{deviceId}/menu/{menuId}")
    fun fetchDeviceMenuAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                             @Path("menuId") menuId: String): Deferred<Response<MenuItemResponse>>

    @GET("/v2/devices/{deviceId}/local-ip")
    fun fetchLocalIPSupportAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String): Deferred<Response<LocalIPResponse>>

    @GET("/v2/devices/{deviceId}/notifications/{notificationId}")
    fun fetchNotificationDetailsAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                      @Path("notificationId") notificationId: String): Deferred<Response<Alert>>

    // page, itemsPerPage and archived become query parameters. Device "d1", page 2, 20 per page
    // and archived false give
    // /v2/devices/d1/notifications/active?page=2&itemsPerPage=20&archived=false.
    @GET("/v2/devices/{deviceId}/notifications/active")
    fun fetchActiveAlertsWithPagingAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                         @Query("page") page: Int, @Query("itemsPerPage") itemsPerPage: Int,
                                         @Query("archived") archived: Boolean): Deferred<Response<PagedAlarmResponse>>

    // Takes the same query parameters and returns the same reply type as the active call above,
    // only without the active segment, so one paging routine can drive both.
    @GET("/v2/devices/{deviceId}/notifications")
    fun fetchAllAlertsWithPagingAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                      @Query("page") page: Int, @Query("itemsPerPage") itemsPerPage: Int,
                                      @Query("archived") archived: Boolean): Deferred<Response<PagedAlarmResponse>>

    // Two overloads share this name and path prefix. This one, with only the parameters query,
    // reads current points as a List. The seven-argument one below reads /points/history. Kotlin
    // picks between them by their arguments.
    @GET("/v2/devices/{systemId}/points")
    fun fetchParameterPointsAsync(@Header("Authorization") accessToken: String, @Path("systemId") systemId: String,
                                  @Query("parameters") parameterId: String): Deferred<Response<List<ParameterPointsResponse>>>

    // All five queries are sent as the caller's strings, URL-encoded by Retrofit, so the caller
    // fixes their format. The reply is an ArrayList, not the List of the overload above.
    @GET("/v2/devices/{systemId}/points/history")
    fun fetchParameterPointsAsync(@Header("Authorization") accessToken: String, @Path("systemId") systemId: String,
                                  @Query("parameters") parameterId: String, @Query("from") fromDate: String,
                                  @Query("to") toDate: String, @Query("grouping") grouping: String,
                                  @Query("interval") interval: String): Deferred<Response<ArrayList<ParameterPointsResponse>>>

    // Pages the same way as the alert calls, but returns the raw body, so the caller parses the
    // page itself.
    @GET("/v2/devices/{deviceId}/smartguide")
    fun fetchSmartguideQuestionAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                     @Query("page") page: Int, @Query("itemsPerPage") itemsPerPage: Int): Deferred<Response<ResponseBody>>

    // timeout is sent as a query value with the delete: device "d1", alarm "a5" and 30 give DELETE
    // /v2/devices/d1/notifications/a5?timeout=30.
    @DELETE("/v2/devices/{deviceId}/notifications/{alarmId}")
    fun removeAlarmAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                         @Path("alarmId") alarmId: String, @Query("timeout") timeout: Int): Deferred<Response<ResponseBody>>

    // Both firmware calls take updateType as an Int query and differ only in the request-update
    // versus update segment. Neither has a parsed reply.
    @POST("/v2/devices/{deviceId}/firmware/request-update")
    fun requestUpdateCloudFirmwareAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                        @Query("updateType") updateType: Int): Deferred<Response<ResponseBody>>

    @POST("/v2/devices/{deviceId}/firmware/update")
    fun updateCloudFirmwareAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                 @Query("updateType") updateType: Int): Deferred<Response<ResponseBody>>

    @POST("/v2/devices/{deviceId}/events/{actionId}")
    fun sendEventActionAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                             @Path("actionId") actionId: String): Deferred<Response<Unit>>

    // The mode travels as a path segment rather than a body, with timeout as a query: device "d1",
    // mode "x" and 60 give PUT /v2/devices/d1/aid-mode/x?timeout=60.
    @PUT("/v2/devices/{deviceId}/aid-mode/{aidMode}")
    fun updateDeviceAidModeAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                 @Path("aidMode") aidMode: String, @Query("timeout") timeout: Int): Deferred<Response<ResponseBody>>

    // The three validate calls post to fixed paths with no device id. The two token checks share
    // ValidateOfflineTokenRequest but map their replies to different models, so choosing the path
    // also chooses the reply type.
    @POST("/v2/devices/validate-connection-string")
    fun validateConnectionStringAsync(@Header("Authorization") token: String,
                                      @Body request: ValidateConnectionStringRequest): Deferred<Response<ValidateConnectionStringResponse>>

    @POST("/v2/devices/validate-local-token")
    fun validateLocalTokenAsync(@Header("Authorization") token: String,
                                @Body request: ValidateOfflineTokenRequest): Deferred<Response<ValidateOfflineTokenResponse>>

    @POST("/v2/devices/validate-connection-local-token")
    fun validateConnectionLocalTokenAsync(@Header("Authorization") token: String,
                                          @Body request: ValidateOfflineTokenRequest): Deferred<Response<ConnectionOfflineTokenResponse>>
}
