package com.welmevik.network.impl

import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.request.OldUserAgreementsRequest
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.network.model.response.PagedAlarmResponse
import com.welmevik.network.model.response.ServicePartnerDetail
import com.welmevik.network.model.response.SmartHomeModeResponse

/**
 * servicePartnerManager may be null. The token refresh then gets a null service partner id.
 */
class NetworkService constructor(
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager,
    private val servicePartnerManager: IPartnerPrefManager?
) : INetworkService {


    // region - Get active alerts with paging
    override suspend fun getActiveAlertsWithPaging(
        systemId: String?,
        deviceId: Int,
        page: Int
    ): NetworkRequestResult<PagedAlarmResponse?> {
        // The token is read on every call, so a retry after a refresh uses the refreshed token.
        // The retry re-enters this method and goes through handleUnAuthorized again.
        val token = authManager.getAccessToken()
        return performSafeApiCallResult(
            networkApiProvider.getDeviceApi().fetchActiveAlertsWithPagingAsync(
                token,
                systemId, deviceId, page, false
            )
        ).run {
            handleUnAuthorized {
                getActiveAlertsWithPaging(
                    systemId,
                    deviceId,
                    page
                )
            }
        }
    }
    // endregion

    override suspend fun getAlertsWithPaging(
        systemId: String?, deviceId: Int, page: Int
    ): NetworkRequestResult<PagedAlarmResponse?> {
        val token = authManager.getAccessToken()
        return performSafeApiCallResult(
            networkApiProvider.getDeviceApi()
                .fetchAllAlertsWithPagingAsync(token, systemId, deviceId, page, false)
        ).run { handleUnAuthorized { getAlertsWithPaging(systemId, deviceId, page) } }
    }

    // region - Get connected user list
    override suspend fun getConnectedUsers(systemId: String): NetworkRequestResult<List<ConnectedUser>?> {
        val token = authManager.getAccessToken()
        return performSafeApiCallResult(
            networkApiProvider.getGroupsApi().getConnectedUsersAsync(token, systemId)
        ).run { handleUnAuthorized { getConnectedUsers(systemId) } }
    }
    // endregion


    // region - Get permissions
    override suspend fun getPermissions(systemId: String): NetworkRequestResult<ArrayList<Permissions>?> {
        val token = authManager.getAccessToken()
        return performSafeApiCallResult(
            networkApiProvider.getUsersApi().getPermissionsAsync(token, systemId)
        ).run { handleUnAuthorized { getPermissions(systemId) } }
    }
    // endregion

    // region - migrate old user id
    override suspend fun migrateOldUser(
        systemId: Long,
        agreementsRequest: OldUserAgreementsRequest
    ): NetworkRequestResult<String?> {
        // No access token is passed here, and an Unauthorized result is returned as is, without a
        // refresh or retry.
        return performSafeApiCallResult(
            networkApiProvider.getUsersApi().migrateOldUserIdAsync(systemId, agreementsRequest)
        )
    }
    // endregion

    // region - service partner detail
    override suspend fun getServicePartnerDetail(
        servicePartnerId: Int
    ): NetworkRequestResult<ServicePartnerDetail?> {
        val token = authManager.getAccessToken()
        return performSafeApiCallResult(
            networkApiProvider.getServicePartnerApi()
                .getServicePartnerDetailsAsync(token, servicePartnerId)
        ).run { handleUnAuthorized { getServicePartnerDetail(servicePartnerId) } }
    }
    // endregion

    // region - system mode
    override suspend fun getSystemMode(systemId: String): NetworkRequestResult<SmartHomeModeResponse?> {
        val token = authManager.getAccessToken()
        return performSafeApiCallResult(
            networkApiProvider.getGroupsApi().getSystemModeAsync(token, systemId)
        ).run { handleUnAuthorized { getSystemMode(systemId) } }
    }
    // endregion

    // region - Handle UnAuthorized cases
    suspend fun <T> NetworkRequestResult<T?>.handleUnAuthorized(callback: suspend () -> NetworkRequestResult<T?>): NetworkRequestResult<T?> {
        // On Unauthorized, wait for the token refresh to finish, then retry only if the user is
        // still logged in. Any other result passes through unchanged.
        return if (this is NetworkRequestResult.Unauthorized) {
            // refresh job
            val refreshJob = authManager.refreshJob(servicePartnerId = servicePartnerManager?.getServicePartnerId())
            // wait until token is refreshed
            refreshJob.join()
            // if user is not logged-in then we can consume the same error state otherwise retry
            if (authManager.isUserLoggedIn()) {
                // The retry runs the whole request again, including the new token read, and its
                // result replaces this one.
                callback()
            } else {
                // The session ended during the refresh, so the original Unauthorized result goes
                // back to the caller without another request.
                this
            }
        } else {
            this
        }
    }
    // endregion
}
