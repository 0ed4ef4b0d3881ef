/*
 * Declares the calls made straight to one device, each addressed by the serial number in the path
 * and authorized by the string passed as the Authorization header. Retrofit sends that string
 * verbatim, so any scheme prefix must already be in it. Every call returns a Deferred Response, so
 * the caller awaits it and checks the status code itself. The calls cover the offline token,
 * device data and status, point values and events, menu chains, pairing, date and time, Wi-Fi and
 * aid mode.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.StatusInfo
import com.welmevik.network.model.request.local.AidModeRequest
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.DeviceConnectionStringResponse
import com.welmevik.network.model.response.local.DeviceResponse
import com.welmevik.network.model.response.local.MenuChainResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import com.welmevik.network.model.response.local.OfflineTokenResponse
import com.welmevik.network.model.response.local.PairDeviceResponse
import com.welmevik.network.model.response.local.WifiNetworkResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * The REST API of a device on the local network (HTTPS to the device itself). The token is the
 * pairing token, or the offline token where ILocalService names it so.
 */
interface ILocalApi {

    // Shares its path with fetchOfflineTokenAsync: this POST hands back the raw ResponseBody,
    // while the GET parses an OfflineTokenResponse.
    @POST("/api/v1/devices/{serialNumber}/offlinetoken")
    fun requestOfflineTokenAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/devices/{serialNumber}/offlinetoken")
    fun fetchOfflineTokenAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<OfflineTokenResponse>>

    @GET("/api/v1/devices/{serialNumber}/connectionstring")
    fun fetchConnectionStringAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<DeviceConnectionStringResponse>>

    // Retrofit URL-encodes @Path values, so a serial number containing '/' becomes %2F instead of
    // starting a new path segment.
    @GET("/api/v1/devices/{serialNumber}")
    fun fetchDeviceAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<DeviceResponse>>

    @GET("/api/v1/devices/{serialNumber}/status")
    fun fetchStatusAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<StatusInfo>>

    // Returns Response<Unit>, so the caller gets a status code but no parsed body.
    @DELETE("/api/v1/devices/{serialNumber}/notifications")
    fun deleteNotificationsAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String?): Deferred<Response<Unit>>

    // The haystack file arrives as a raw ResponseBody, and the caller reads it; nothing here
    // parses it.
    @GET("/api/v1/devices/{serialNumber}/haystack")
    fun fetchHaystackFileAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<ResponseBody>>

    // The value comes back raw. pointId is a String here but a Long in changeValueAsync, and
    // Retrofit formats either with toString into the same path, so 1234L and "1234" address the
    // same point.
    @GET("/api/v1/devices/{serialNumber}/points/{pointId}")
    fun fetchPointValueAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String, @Path("pointId") pointId: String): Deferred<Response<ResponseBody>>

    // The new value is sent as a prebuilt RequestBody, so the caller chooses its media type and
    // encoding.
    @PATCH("/api/v1/devices/{serialNumber}/points/{pointId}")
    fun changeValueAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String, @Path("pointId") pointId: Long, @Body value: RequestBody): Deferred<Response<ResponseBody>>

    @POST("/api/v1/devices/{serialNumber}/events/{pointId}")
    fun sendEventActionAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String, @Path("pointId") pointId: String): Deferred<Response<Unit>>

    @GET("/api/v1/devices/{serialNumber}/menuchain")
    fun fetchMenuChainAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<MenuChainResponse>>

    // Shares the menuchain path with the GET above; this DELETE returns the raw body.
    @DELETE("/api/v1/devices/{serialNumber}/menuchain")
    fun closeMenuChainAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<ResponseBody>>

    @GET("/api/v1/devices/{serialNumber}/menus/{menuId}")
    fun fetchMenuItemsAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String, @Path("menuId") menuId: String): Deferred<Response<MenuItemResponse>>

    // The Authorization header carries the value passed as state, the PairDeviceRequest is
    // converted into the body, and the reply is parsed as PairDeviceResponse.
    @POST("/api/v1/devices/{serialNumber}/pairing")
    fun beginPairingAsync(@Header("Authorization") state: String, @Path("serialNumber") serialNumber: String, @Body request: PairDeviceRequest): Deferred<Response<PairDeviceResponse>>

    // Setting uses PUT with a DateTimeRequest body and a Unit reply; the GET on the same path
    // reads the current value.
    @PUT("/api/v1/devices/{serialNumber}/datetime")
    fun setDateTimeAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String, @Body request: DateTimeRequest): Deferred<Response<Unit>>

    @GET("/api/v1/devices/{serialNumber}/datetime")
    fun fetchCurrentDateTimeAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<DateTimeResponse>>

    // The body is read as a JSON object whose values are string arrays, kept in a Map keyed by its
    // field names.
    @GET("/api/v1/devices/{serialNumber}/timezones")
    fun fetchTimeZonesAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<Map<String, List<String>>>>

    @GET("/api/v1/devices/{serialNumber}/wifi/networks")
    fun fetchWifiNetworksAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String): Deferred<Response<WifiNetworkResponse>>

    // Unlike the typed PUTs, this takes a raw RequestBody, so the caller serializes the Wi-Fi
    // configuration and sets its content type.
    @PUT("/api/v1/devices/{serialNumber}/wifi/configuration")
    fun updateWifiConfigurationAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String, @Body request: RequestBody): Deferred<Response<ResponseBody>>

    @PUT("/api/v1/devices/{serialNumber}/aidmode")
    fun updateDeviceAidModeAsync(@Header("Authorization") token: String, @Path("serialNumber") serialNumber: String, @Body request: AidModeRequest): Deferred<Response<ResponseBody>>
}
