package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter
import com.welmevik.network.model.response.GroupsResponse
import com.welmevik.network.model.response.RegisterSerialNumberResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.network.model.response.ServerStatusResponse

/*
 * Fetch functions that call the remote APIs and pass the result to handleUnAuthorized,
 * together with a lambda that runs the same fetch again.
 */
class NetworkService(
    @JvmField val networkApiProvider: INetworkApiProvider,
    @JvmField val authManager: IAuthorizationManager
) : INetworkService {

    /**
     * The request runs while building the argument, so handleUnAuthorized gets its result, not a
     * way to start it. authManager.accessToken is read at that moment.
     */
    override suspend fun fetchScheduleModesAsync(systemId: String): NetworkRequestResult<List<ScheduleModesResponse>> =
        handleUnAuthorized(
            performSafeApiCallResult(networkApiProvider.getDeviceScheduleApi().fetchScheduleModesAsync(authManager.accessToken, systemId)),
            {
                // The retry calls this function again, so it reads authManager.accessToken afresh
                // and goes through handleUnAuthorized once more.
                fetchScheduleModesAsync(systemId)
            }
        )

    override suspend fun fetchSerialNumberRegistration(systemId: String): NetworkRequestResult<RegisterSerialNumberResponse> =
        handleUnAuthorized(
            performSafeApiCallResult(networkApiProvider.getRegistrationApi().fetchSerialNumberRegistrationAsync(authManager.accessToken, systemId)),
            {
                fetchSerialNumberRegistration(systemId)
            }
        )


    /**
     * The page size is fixed at 10. The retry repeats the same page rather than moving to the next
     * one.
     */
    override suspend fun fetchSmartguideQuestionAsync(page: Int, systemId: String, nextUrl: String?): NetworkRequestResult<*> {
        return handleUnAuthorized(
            performSafeApiCallResult(networkApiProvider.getDeviceApi().fetchSmartguideQuestionAsync(authManager.accessToken, systemId, page, 10)),
            {
                fetchSmartguideQuestionAsync(page, systemId, nextUrl)
            }
        )
    }

    /**
     * No access token is sent and handleUnAuthorized is not used, so an unauthorized result is
     * returned as is, with no retry.
     */
    override suspend fun fetchServerStatus(systemId: String): NetworkRequestResult<ServerStatusResponse> =
        performSafeApiCallResult(networkApiProvider.getUsersApi().fetchServerStatusAsync(systemId))



    override suspend fun fetchServicePartnersAsync(): NetworkRequestResult<List<ServicePartnerResponse>> =
        handleUnAuthorized(
            performSafeApiCallResult(networkApiProvider.getServicePartnerApi().getServicePartnersAsync(authManager.accessToken)),
            { fetchServicePartnersAsync() }
        )

    override suspend fun fetchSystemTilesAsync(systemId: String): NetworkRequestResult<List<Tile>> =
        handleUnAuthorized(
            performSafeApiCallResult(networkApiProvider.getGroupsApi().fetchSystemTilesAsync(authManager.accessToken, systemId)),
            {
                fetchSystemTilesAsync(systemId)
            }
        )

    override suspend fun fetchSystemsConsumerAsync(): NetworkRequestResult<GroupsResponse> =
        handleUnAuthorized(
            performSafeApiCallResult(networkApiProvider.getGroupsApi().fetchSystemsAsync(authManager.accessToken)),
            { fetchSystemsConsumerAsync() }
        )


    override suspend fun fetchTileParametersAsync(systemId: String, tileId: String): NetworkRequestResult<List<TileParameter>> =
        handleUnAuthorized(
            performSafeApiCallResult(networkApiProvider.getGroupsApi().fetchTileParametersAsync(authManager.accessToken, systemId, tileId)),
            {
                fetchTileParametersAsync(systemId, tileId)
            }
        )

    override suspend fun fetchTileParameterDataPoints(
        position: Int,
        deviceId: String,
        parameterId: String,
        startDate: String,
        endDate: String
    ): NetworkRequestResult<*> {

        // The two fixed string arguments are sent the same way on every call, including the retry.
        return handleUnAuthorized(
            performSafeApiCallResult(
                networkApiProvider.getDeviceApi().fetchParameterPointsAsync(
                    authManager.accessToken,
                    deviceId,
                    parameterId,
                    startDate,
                    endDate,
                    "average",
                    "none"
                )
            ),
            {
                // The retry passes the same five arguments, so it asks for the same device,
                // parameter and date range.
                fetchTileParameterDataPoints(
                    position,
                    deviceId,
                    parameterId,
                    startDate,
                    endDate
                )
            }
        )
    }

}
