package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.DeviceConnectionStatus
import com.welmevik.network.model.response.FirmwareStatusResponse
import com.welmevik.network.model.response.UserDevicesResponse
import okhttp3.ResponseBody

// Each call runs its API request and then hands the result to handleUnAuthorized,
// which retries the request when the access token was rejected.
class NetworkService(
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager,
) : INetworkService {

    override suspend fun fetchAllUserDevicesAsync(): NetworkRequestResult<List<UserDevicesResponse>> {
        // The token is read at call time, so a retry through the method reference calls
        // getAccessToken() again rather than reusing the rejected value.
        return networkApiProvider.deviceApi.fetchAllDevicesAsync(authManager.getAccessToken())
            .performSafeApiCallResult().handleUnAuthorized(::fetchAllUserDevicesAsync)
    }

    override suspend fun fetchAppVersionAsync(): NetworkRequestResult<ResponseBody> {
        // Sends no access token and skips handleUnAuthorized, so a failed version check is
        // returned as-is and never retried.
        return networkApiProvider.appVersionApi.getAppVersionAsync(networkApiProvider.getAppVersionUrl())
            .performSafeApiCallResult()
    }

    override suspend fun fetchAvailableFeature(deviceId: String): NetworkRequestResult<AvailableFeatureResponse> {
        // The lambda captures deviceId so the retry asks about the same device; a parameterless
        // method reference cannot carry it.
        return networkApiProvider.deviceApi.fetchAvailableFeatureAsync(authManager.getAccessToken(), deviceId)
            .performSafeApiCallResult().handleUnAuthorized(callRetry = { fetchAvailableFeature(deviceId) })
    }

    override suspend fun fetchAvailableLanguages(): NetworkRequestResult<ArrayList<AvailableLanguages>> {
        return networkApiProvider.usersApi.fetchAvailableLanguagesAsync(authManager.getAccessToken())
            .performSafeApiCallResult().handleUnAuthorized(::fetchAvailableLanguages)
    }

    override suspend fun fetchCloudFirmwareUpdateStatus(deviceId: String): NetworkRequestResult<FirmwareStatusResponse> {
        // Named arguments keep the token and device id from being swapped, since both are strings.
        return networkApiProvider.deviceApi.fetchCloudFirmwareUpdateStatusAsync(
            authToken = authManager.getAccessToken(),
            deviceId = deviceId
        ).performSafeApiCallResult().handleUnAuthorized {
            fetchCloudFirmwareUpdateStatus(deviceId)
        }
    }

    override suspend fun fetchCustomParameterDataPoints(
        parameterId: Int,
        deviceId: String,
        parameters: String,
        startTime: String,
        endTime: String
    ): Any {
        // The last two arguments are fixed strings; callers of this method cannot choose them.
        return networkApiProvider.deviceApi.fetchParameterPointsAsync(
            authManager.getAccessToken(),
            deviceId,
            parameters,
            startTime,
            endTime,
            "average",
            "none"
        ).performSafeApiCallResult().handleUnAuthorized {
            fetchParameterPointsAsync(deviceId, parameters)
        }
    }

    override suspend fun fetchDeviceAidMode(deviceId: String): NetworkRequestResult<AidModeResponse> {
        return networkApiProvider.deviceApi.fetchDeviceAidModeAsync(authManager.getAccessToken(), deviceId)
            .performSafeApiCallResult().handleUnAuthorized {
                fetchDeviceAidMode(deviceId)
            }
    }

    override suspend fun fetchDeviceConnectionStatus(deviceId: String): NetworkRequestResult<DeviceConnectionStatus> {
        return networkApiProvider.deviceApi.fetchDeviceConnectionStatusAsync(authManager.getAccessToken(), deviceId)
            .performSafeApiCallResult().handleUnAuthorized {
                fetchDeviceConnectionStatus(deviceId)
            }
    }

    override suspend fun fetchDeviceList(deviceId: String): NetworkRequestResult<List<CloudDevice>> {
        // Goes through groupsApi rather than deviceApi, but follows the same token-then-retry
        // pattern as the device calls.
        return networkApiProvider.groupsApi.fetchDeviceAsync(authManager.getAccessToken(), deviceId)
            .performSafeApiCallResult().handleUnAuthorized {
                fetchDeviceList(deviceId)
            }
    }

}
