/*
 * Retrofit endpoints for systems, which the paths call groups, under /v2/groups/{groupId}. Two
 * further calls set a user's notification switches under /v2/users/{userId}/groups. Each call
 * sends the Authorization header value exactly as passed and yields a Deferred Response that
 * performSafeApiCallResult can await. Writes without a modeled reply return Unit or a raw
 * ResponseBody.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter
import com.welmevik.network.model.request.UpdateHomeModeRequest
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.network.model.response.GroupsResponse
import com.welmevik.network.model.response.ParametersResponse
import com.welmevik.network.model.response.SmartHomeModeResponse
import com.welmevik.network.model.response.WeatherResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Systems (groups): their devices, tiles, users, modes, alerts and notification settings.
 */
interface IGroupsApi {

    // The only call here that takes no group id; the listing comes back as one GroupsResponse
    // object rather than a list.
    @GET("/v2/groups/me")
    fun fetchSystemsAsync(@Header("Authorization") token: String): Deferred<Response<GroupsResponse>>

    @GET("/v2/groups/{groupId}/devices")
    fun fetchDeviceAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String): Deferred<Response<List<CloudDevice>>>

    // type and deviceId are both queries, so group "g1", type "t" and device "d1" give
    // /v2/groups/g1/parameters?type=t&deviceId=d1.
    @GET("/v2/groups/{groupId}/parameters")
    fun fetchDevicesParametersAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String,
                                    @Query("type") type: String, @Query("deviceId") deviceId: String): Deferred<Response<ParametersResponse>>

    @GET("/v2/groups/{groupId}/tiles")
    fun fetchSystemTilesAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String): Deferred<Response<List<Tile>>>

    @GET("/v2/groups/{groupId}/tiles/{tileId}/parameters")
    fun fetchTileParametersAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String,
                                 @Path("tileId") tileId: String): Deferred<Response<List<TileParameter>>>

    // Returns the same reply type as fetchTileParametersAsync, but puts a device id between the
    // group and tile segments.
    @GET("/v2/groups/{groupId}/devices/{deviceId}/tiles/{tileId}/parameters")
    fun fetchTileParametersWithVariantIdAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String,
                                              @Path("deviceId") deviceId: String, @Path("tileId") tileId: String): Deferred<Response<List<TileParameter>>>

    @GET("/v2/groups/{groupId}/weather")
    fun fetchWeatherDataAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String): Deferred<Response<WeatherResponse>>

    // The path slot is named systemId, but it sits where groupId sits in the other group calls.
    @GET("/v2/groups/{systemId}/notifications/active")
    fun fetchActiveAlertsAsync(@Header("Authorization") accessToken: String, @Path("systemId") systemId: String): Deferred<Response<List<Alert>>>

    @GET("/v2/groups/{groupId}/users")
    fun getConnectedUsersAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String): Deferred<Response<List<ConnectedUser>>>

    @GET("/v2/groups/{groupId}/smart-home-mode")
    fun getSystemModeAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String): Deferred<Response<SmartHomeModeResponse>>

    @PUT("/v2/groups/{groupId}/smart-home-mode")
    fun updateSystemModeAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String,
                              @Body request: UpdateHomeModeRequest): Deferred<Response<Unit>>

    // The map is the whole PATCH body. The converter set on the Retrofit instance turns each entry
    // into a key and value of the body sent.
    @PATCH("/v2/groups/{groupId}")
    fun changeSystemNameAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String,
                              @Body body: HashMap<String, String>): Deferred<Response<ResponseBody>>

    // The invitation code goes as the code query: group "g1", user "u2" and code "c" give POST
    // /v2/groups/g1/users/u2?code=c.
    @POST("/v2/groups/{groupId}/users/{userId}")
    fun connectUserAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String,
                         @Path("userId") userId: String, @Query("code") invitationCode: String): Deferred<Response<ResponseBody>>

    // The second id fills the segment after users here and after service-partners in the next
    // call; that segment is the only difference between the two deletes.
    @DELETE("/v2/groups/{groupId}/users/{systemId}")
    fun disconnectSystemAsync(@Header("Authorization") accessToken: String, @Path("groupId") groupId: String,
                              @Path("systemId") systemId: String): Deferred<Response<ResponseBody>>

    @DELETE("/v2/groups/{groupId}/service-partners/{systemId}")
    fun disconnectServicePartnerSystemAsync(@Header("Authorization") accessToken: String, @Path("groupId") groupId: String,
                                            @Path("systemId") systemId: String): Deferred<Response<ResponseBody>>

    // The level travels as the last path segment rather than in a body, and Retrofit URL-encodes
    // it like the ids.
    @PUT("/v2/groups/{groupId}/users/{userId}/security-level/{level}")
    fun updateSecurityLevelAsync(@Header("Authorization") token: String, @Path("groupId") groupId: String,
                                 @Path("userId") userId: String, @Path("level") level: String): Deferred<Response<ResponseBody>>

    // These two calls differ only in the push versus email segment. Each sends its map of flags as
    // the body and is scoped to the user rather than to one group.
    @PUT("/v2/users/{userId}/groups/notifications/push")
    fun changeAllSystemNotificationSettingAsync(@Header("Authorization") token: String, @Path("userId") userId: String,
                                                @Body body: HashMap<String, Boolean>): Deferred<Response<ResponseBody>>

    @PUT("/v2/users/{userId}/groups/notifications/email")
    fun changeAllSystemEmailSettingAsync(@Header("Authorization") token: String, @Path("userId") userId: String,
                                         @Body body: HashMap<String, Boolean>): Deferred<Response<ResponseBody>>
}
