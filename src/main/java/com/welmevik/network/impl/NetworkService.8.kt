package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.TileParameter
import com.welmevik.network.model.common.User
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.response.UserAgreementsResponse
import com.welmevik.network.model.response.UserProfileResponse
import com.welmevik.network.model.response.WeatherResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse

/**
 * Network Service implementation class. Implements the [INetworkService] interface
 *
 * @property networkApiProvider instance of INetworkApiProvider
 * @property authManager instance of [IAuthorizationManager]
 *
 */
class NetworkService(
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager
) : INetworkService {

    /**
     * Fetches the parameters for one tile. The ids are passed to groupsApi in the order systemId,
     * deviceId, tileId.
     */
    override suspend fun fetchTileParametersWithVariantIdAsync(
        systemId: String,
        deviceId: String,
        tileId: String
    ): NetworkRequestResult<List<TileParameter>?> {
        // The token is read when the request is built. Every method below follows the same order:
        // request, performSafeApiCallResult, then handleUnAuthorized with a lambda that repeats
        // the request using the same arguments.
        return networkApiProvider.groupsApi.fetchTileParametersWithVariantIdAsync(
            authManager.accessToken,
            systemId,
            deviceId,
            tileId
        ).performSafeApiCallResult().let {
            // The retry lambda calls this same method again, so authManager.accessToken is read
            // afresh for the second request instead of reusing the token sent with the first.
            handleUnAuthorized(it) {
                fetchTileParametersWithVariantIdAsync(
                    systemId,
                    deviceId,
                    tileId
                )
            }
        }
    }

    override suspend fun fetchUserAgreementsAsync(userId: String): NetworkRequestResult<List<UserAgreementsResponse>?> {
        return networkApiProvider.agreementsApi.fetchUserAgreementsAsync(
            authManager.accessToken, userId
        ).performSafeApiCallResult().let {
            handleUnAuthorized(it) {
                fetchUserAgreementsAsync(userId)
            }
        }
    }

    /**
     * This request sends only the access token and takes no user id.
     */
    override suspend fun fetchUserAsync(): NetworkRequestResult<User?> {
        return networkApiProvider.usersApi.getUserDataAsync(authManager.accessToken)
            .performSafeApiCallResult().let {
                handleUnAuthorized(it) {
                    fetchUserAsync()
                }
            }
    }

    override suspend fun fetchUserProfileAsync(userId: String): NetworkRequestResult<UserProfileResponse?> {
        return networkApiProvider.usersApi.fetchUserProfileAsync(
            authManager.accessToken, userId
        ).performSafeApiCallResult().let {
            handleUnAuthorized(it) {
                fetchUserProfileAsync(userId)
            }
        }
    }

    override suspend fun fetchVacationSchedulesAsync(systemId: String): NetworkRequestResult<List<VacationSchedule>?> {
        return networkApiProvider.deviceScheduleApi.fetchVacationSchedulesAsync(
            authManager.accessToken, systemId
        ).performSafeApiCallResult().let {
            handleUnAuthorized(it) {
                fetchVacationSchedulesAsync(systemId)
            }
        }
    }

    override suspend fun fetchWeatherData(systemId: String): NetworkRequestResult<WeatherResponse?> {
        return networkApiProvider.groupsApi.fetchWeatherDataAsync(
            authManager.accessToken, systemId
        ).performSafeApiCallResult().let {
            handleUnAuthorized(it) {
                fetchWeatherData(systemId)
            }
        }
    }

    /**
     * Both the list and its elements are nullable, so callers must handle a null list as well as
     * null entries inside it.
     */
    override suspend fun fetchWeeklyScheduleAsync(systemId: String): NetworkRequestResult<ArrayList<WeeklyScheduleResponse?>?> {
        return networkApiProvider.deviceScheduleApi.fetchWeeklyScheduleAsync(
            authManager.accessToken, systemId
        ).performSafeApiCallResult().let {
            handleUnAuthorized(it) {
                fetchWeeklyScheduleAsync(systemId)
            }
        }
    }


}
