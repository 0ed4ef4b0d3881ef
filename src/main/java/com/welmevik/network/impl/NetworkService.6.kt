package com.welmevik.network.impl

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.NotificationSystems
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.response.ParametersResponse
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.network.model.response.ScheduleConfigResponse
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import java.util.Calendar

/**
 * Loads notification systems, parameter data and points, product registrations and schedule data
 * from the remote API, and passes each result on to the unauthorized-response handler, which
 * repeats the call when needed.
 */
internal class NetworkService(
    private val dateUtil: IDateUtil,
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager
) : INetworkService {

    /**
     * The lambda calls this method again rather than replaying the first request, so the repeated
     * call reads the access token afresh.
     */
    override suspend fun fetchNotificationsSystemsAsync(): NetworkRequestResult<List<NotificationSystems>> =
        performSafeApiCallResult(networkApiProvider.getServiceGroupPartnerApi().fetchNotificationSystemsAsync(authManager.getAccessToken())).handleUnAuthorized {
            fetchNotificationsSystemsAsync()
        }

    /**
     * Not part of INetworkService. With daysBack = 7 the range runs from seven days before today
     * up to today, and 0 gives a range that starts and ends today.
     */
    suspend fun fetchParameterDataPoints(
        daysBack: Int,
        systemId: String,
        parameterId: String
    ): NetworkRequestResult<ArrayList<ParameterPointsData>?> =
        performSafeApiCallResult(
            networkApiProvider.getDeviceApi().fetchParameterPointsAsync(
                accessToken = authManager.getAccessToken(),
                systemId = systemId,
                parameterId = parameterId,
                // Start of the range lies the given number of days before today
                fromDate = dateUtil.getDateFormatted(dateUtil.getCurrentDate { add(Calendar.DAY_OF_MONTH, -daysBack) }),
                toDate = dateUtil.getDateFormatted(dateUtil.getCurrentDate()),
                grouping = "average",
                interval = "none",
            )
        ).handleUnAuthorized {
            // The arguments are passed through unchanged, so the repeated call works out both
            // dates again from the current date.
            fetchParameterDataPoints(
                daysBack,
                systemId,
                parameterId
            )
        }

    override suspend fun fetchParameterPointsAsync(
        systemId: String,
        parameterId: String
    ): NetworkRequestResult<List<ParameterPointsResponse>> {
        // Same device endpoint as fetchParameterDataPoints, but called with no date range,
        // grouping or interval.
        return performSafeApiCallResult(networkApiProvider.getDeviceApi().fetchParameterPointsAsync(authManager.getAccessToken(), systemId, parameterId)).handleUnAuthorized {
            fetchParameterPointsAsync(
                systemId,
                parameterId
            )
        }
    }

    override suspend fun fetchParameters(
        systemId: String,
        deviceId: String
    ): NetworkRequestResult<ParametersResponse> {
        return performSafeApiCallResult(
            networkApiProvider.getGroupsApi().fetchDevicesParametersAsync(
                authManager.getAccessToken(),
                systemId, "all",
                deviceId
            )
        ).handleUnAuthorized { fetchParameters(systemId, deviceId) }
    }

    override suspend fun fetchProductRegistrations(systemId: String): NetworkRequestResult<ArrayList<ProductRegistrationResponse>> =
        performSafeApiCallResult(networkApiProvider.getRegistrationApi().fetchProductRegistrationAsync(authManager.getAccessToken(), systemId)).handleUnAuthorized {
            fetchProductRegistrations(systemId)
        }

    override suspend fun fetchScheduleConfigAsync(deviceId: String): NetworkRequestResult<ScheduleConfigResponse> {
        return performSafeApiCallResult(networkApiProvider.getDeviceScheduleApi().fetchScheduleConfigAsync(authManager.getAccessToken(), deviceId)).handleUnAuthorized {
            fetchScheduleConfigAsync(deviceId)
        }
    }

    override suspend fun fetchScheduleModeStatus(
        deviceId: String
    ): NetworkRequestResult<ScheduleModeStatusResponse> {
        // As in every method here, the token is fetched inside the call expression, so each repeat
        // sends whatever token authManager holds at that moment.
        return performSafeApiCallResult(
            networkApiProvider.getDeviceScheduleApi().fetchScheduleModeStatusAsync(authManager.getAccessToken(), deviceId)
        ).handleUnAuthorized {
            fetchScheduleModeStatus(deviceId)
        }
    }

}
