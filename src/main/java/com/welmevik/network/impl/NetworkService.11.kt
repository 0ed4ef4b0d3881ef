package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.RecoveryLinkRequest
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import okhttp3.ResponseBody

/**
 * Every authorized call reads the access token from authManager when the request is built, then
 * hands the result and a re-call of itself to handleUnAuthorized.
 */
class NetworkService(
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager
) : INetworkService {

    override suspend fun sendEventAction(
        deviceId: String,
        action: String
    ): NetworkRequestResult<Unit> {
        // The first argument is evaluated before handleUnAuthorized runs, so the request is always
        // sent once and only its finished result is passed in.
        return handleUnAuthorized(
            networkApiProvider.getDeviceApi()
                .sendEventActionAsync(authManager.getAccessToken(), deviceId, action)
                .performSafeApiCallResult()
        ) {
            // The lambda calls the whole method again, so the token is read from getAccessToken()
            // anew instead of reusing the one from the first attempt. Each method below passes the
            // same arguments back to itself in this way.
            sendEventAction(deviceId, action)
        }
    }

    // Sent without a token, so no unauthorized handling.
    override suspend fun sendRecoveryLink(email: String): NetworkRequestResult<ResponseBody> {
        return networkApiProvider.getUsersApi().sendRecoveryLinkAsync(RecoveryLinkRequest(email))
            .performSafeApiCallResult()
    }

    override suspend fun setProUserNotificationSetting(
        id: String,
        requestBody: ProUserNotificationRequest
    ): NetworkRequestResult<ResponseBody> =
        handleUnAuthorized(
            networkApiProvider.getServiceGroupPartnerApi()
                .setProUserNotificationSettingAsync(authManager.getAccessToken(), requestBody)
                .performSafeApiCallResult()
        ) {
            setProUserNotificationSetting(id, requestBody)
        }

    /**
     * The modes list is passed through as it is given, so an empty list is still sent.
     */
    override suspend fun setScheduleModesAsync(
        id: String,
        modes: List<ScheduleModesResponse>
    ): NetworkRequestResult<ResponseBody> =
        handleUnAuthorized(
            networkApiProvider.getDeviceScheduleApi()
                .setScheduleModesAsync(
                    authManager.getAccessToken(),
                    id,
                    modes
                )
                .performSafeApiCallResult()
        ) {
            setScheduleModesAsync(id, modes)
        }

    override suspend fun setScheduleOverrideMode(
        id: String,
        request: ScheduleOverrideRequest
    ): NetworkRequestResult<ResponseBody> =
        handleUnAuthorized(
            networkApiProvider.getDeviceScheduleApi()
                .setScheduleOverrideModeAsync(
                    authManager.getAccessToken(),
                    id,
                    request
                )
                .performSafeApiCallResult()
        ) {
            setScheduleOverrideMode(id, request)
        }

    override suspend fun setVacationSchedulesAsync(
        id: String,
        schedules: List<VacationSchedule>
    ): NetworkRequestResult<ResponseBody> =
        handleUnAuthorized(
            networkApiProvider.getDeviceScheduleApi()
                .setVacationSchedulesAsync(
                    authManager.getAccessToken(),
                    id,
                    schedules
                )
                .performSafeApiCallResult()
        ) {
            setVacationSchedulesAsync(id, schedules)
        }

    override suspend fun setWeeklyScheduleAsync(
        id: String,
        schedule: ArrayList<WeeklyScheduleResponse>
    ): NetworkRequestResult<ResponseBody> =
        handleUnAuthorized(
            networkApiProvider.getDeviceScheduleApi()
                .setWeeklyScheduleAsync(
                    authManager.getAccessToken(),
                    id,
                    schedule
                )
                .performSafeApiCallResult()
        ) {
            setWeeklyScheduleAsync(id, schedule)
        }

    /**
     * updateId goes to the device API unchanged, with no range check here.
     */
    override suspend fun updateCloudFirmware(
        id: String,
        updateId: Int
    ): NetworkRequestResult<ResponseBody> =
        handleUnAuthorized(
            networkApiProvider.getDeviceApi()
                .updateCloudFirmwareAsync(authManager.getAccessToken(), id, updateId)
                .performSafeApiCallResult()
        ) {
            updateCloudFirmware(id, updateId)
        }
}
