/*
 * Declares suspend calls to a gateway, each naming the gateway by serial number and returning
 * NetworkRequestResult. The calls fall into two credential groups: the earlier ones take an
 * offlineToken and the later ones an access_token. In both groups the caller passes the credential
 * string on every call, and it is not held here. The two offline-token methods take a mobile
 * system name and a device MAC address hash instead. The only declared state is url.
 */
package com.welmevik.network.api

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.StatusInfo
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.network.model.request.local.WiFiConfigurationRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.DeviceConnectionStringResponse
import com.welmevik.network.model.response.local.DeviceResponse
import com.welmevik.network.model.response.local.MenuChainResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import com.welmevik.network.model.response.local.OfflineTokenResponse
import com.welmevik.network.model.response.local.PairDeviceResponse
import com.welmevik.network.model.response.local.WifiNetworkResponse

import kotlin.Unit

import okhttp3.ResponseBody

interface ILocalService {
    /**
     * It is nullable and mutable, so it can be unset or changed between calls.
     */
    var url: String?

    suspend fun requestOfflineTokenAsync(
        mobileSystemName: String,
        deviceMacAddressHash: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Takes the same arguments as requestOfflineTokenAsync, but the success data is typed as
     * OfflineTokenResponse instead of a raw ResponseBody.
     */
    suspend fun fetchOfflineTokenAsync(
        mobileSystemName: String,
        deviceMacAddressHash: String
    ): NetworkRequestResult<OfflineTokenResponse>

    suspend fun fetchConnectionStringAsync(
        offlineToken: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<DeviceConnectionStringResponse>

    suspend fun fetchDevice(
        offlineToken: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<DeviceResponse>

    suspend fun fetchStatusAsync(
        offlineToken: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<StatusInfo>

    /**
     * This is the only method whose gatewaySerialNumber is nullable, and its success carries only
     * Unit.
     */
    suspend fun deleteNotificationsAsync(
        offlineToken: String,
        gatewaySerialNumber: String?
    ): NetworkRequestResult<Unit>

    /**
     * The nullable ResponseBody lets a Success carry no body.
     */
    suspend fun fetchDeviceHaystackFile(
        offlineToken: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<ResponseBody?>

    /**
     * pointId picks a single value, which comes back as a raw body.
     */
    suspend fun fetchPointValueAsync(
        offlineToken: String,
        gatewaySerialNumber: String,
        pointId: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun fetchMenuChain(
        access_token: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<MenuChainResponse>

    /**
     * Unlike fetchMenuChain, this takes a menuId to choose which menu's items to return.
     */
    suspend fun fetchMenuItems(
        access_token: String,
        gatewaySerialNumber: String,
        menuId: String
    ): NetworkRequestResult<MenuItemResponse>

    suspend fun beginPairing(
        access_token: String,
        gatewaySerialNumber: String,
        request: PairDeviceRequest
    ): NetworkRequestResult<PairDeviceResponse>

    suspend fun setDateTime(
        access_token: String,
        gatewaySerialNumber: String,
        request: DateTimeRequest
    ): NetworkRequestResult<Unit>

    suspend fun fetchCurrentDateTime(
        access_token: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<DateTimeResponse>

    /**
     * Success data is a map from string keys to lists of strings.
     */
    suspend fun fetchTimeZones(
        access_token: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<Map<String, List<String>>>

    suspend fun fetchWifiNetworks(
        access_token: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<WifiNetworkResponse>

    suspend fun updateWifiConfiguration(
        access_token: String,
        gatewaySerialNumber: String,
        request: WiFiConfigurationRequest
    ): NetworkRequestResult<ResponseBody>

    /**
     * The aid mode is sent as a plain string rather than a typed request.
     */
    suspend fun updateDeviceAidMode(
        access_token: String,
        gatewaySerialNumber: String,
        aidMode: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun closeMenuChain(
        access_token: String,
        gatewaySerialNumber: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * As with setDateTime, success carries only Unit.
     */
    suspend fun sendEventAction(
        access_token: String,
        gatewaySerialNumber: String,
        pointId: String
    ): NetworkRequestResult<Unit>

    /**
     * refValue is a Long, while the new value is sent as a String.
     */
    suspend fun changeValue(
        access_token: String,
        gatewaySerialNumber: String,
        refValue: Long,
        changeValue: String
    ): NetworkRequestResult<ResponseBody>
}
