package com.welmevik.network.impl

import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.request.DeleteAccountRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import okhttp3.ResponseBody

/**
 * Every call reads the access token from authManager when it runs. Each result goes through
 * handleUnAuthorized along with a lambda that repeats the same call.
 */
class NetworkService(
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager,
    private val phoneIdManager: IPhoneManager
) : INetworkService {

    override suspend fun declineInvitationByToken(invitationToken: String): NetworkRequestResult<Unit> {
        val requestResult = performSafeApiCallResult(
            networkApiProvider.invitationApi.declineInvitationByTokenAsync(
                accessToken = authManager.getAccessToken(), invitationToken = invitationToken
            )
        )

        // The lambda calls this method again instead of reusing requestResult, so a repeated
        // request reads the access token afresh.
        return handleUnAuthorized(requestResult) { declineInvitationByToken(invitationToken) }
    }

    override suspend fun deleteAccount(
        userId: String,
        deleteUserRequest: ValidateCredentialsRequest,
    ): NetworkRequestResult<Unit> {
        // The account is only deleted once the credentials have been validated
        return when (val result = validateCredentials(userId, deleteUserRequest)) {
            is NetworkRequestResult.SuccessWithoutBody,
            is NetworkRequestResult.Success,
                -> {
                // Reached only when validation returned Success or SuccessWithoutBody. Any other
                // validation result is passed back unchanged and no delete request is sent.
                val requestResult = performSafeApiCallResult(
                    networkApiProvider.usersApi.deleteAccountAsync(
                        accessToken = authManager.getAccessToken(),
                        userId = userId,
                        deleteUserRequest = DeleteAccountRequest(deleteUserRequest.password)
                    )
                )
                // A repeat goes back through deleteAccount, so the credentials are validated again
                // before a second delete request is sent.
                handleUnAuthorized(requestResult) { deleteAccount(userId, deleteUserRequest) }
            }

            else -> result
        }
    }

    override suspend fun deletePermission(
        userId: String,
        permissionId: String
    ): NetworkRequestResult<Unit> {
        val requestResult = performSafeApiCallResult(
            networkApiProvider.usersApi.deletePermissionAsync(
                accessToken = authManager.getAccessToken(),
                userId = userId,
                permissionId = permissionId
            )
        )

        return handleUnAuthorized(requestResult) { deletePermission(userId, permissionId) }
    }

    override suspend fun deregisterPushAsync(): NetworkRequestResult<ResponseBody> {
        // These arguments are positional, unlike the named ones elsewhere: access token first,
        // then the phone id. Swapping them would still compile if both are strings.
        val requestResult = performSafeApiCallResult(
            networkApiProvider.pushNotificationApi.deregisterPushAsync(
                authManager.getAccessToken(),
                phoneIdManager.fetchUniquePhoneId()
            )
        )
        return handleUnAuthorized(requestResult) { deregisterPushAsync() }
    }

    override suspend fun disconnectServicePartner(
        groupId: String,
        systemId: String
    ): NetworkRequestResult<ResponseBody> {
        val requestResult = performSafeApiCallResult(
            networkApiProvider.groupsApi.disconnectServicePartnerSystemAsync(
                accessToken = authManager.getAccessToken(),
                groupId = groupId,
                systemId = systemId
            )
        )
        return handleUnAuthorized(requestResult) { disconnectServicePartner(groupId, systemId) }
    }

    override suspend fun disconnectSystem(
        groupId: String,
        systemId: String
    ): NetworkRequestResult<ResponseBody> {
        val requestResult = performSafeApiCallResult(
            networkApiProvider.groupsApi.disconnectSystemAsync(
                accessToken = authManager.getAccessToken(),
                groupId = groupId,
                systemId = systemId
            )
        )
        return handleUnAuthorized(requestResult) { disconnectSystem(groupId, systemId) }
    }

    override suspend fun fetchAllActiveAlerts(systemId: String): NetworkRequestResult<List<Alert>> {
        val requestResult = performSafeApiCallResult(
            networkApiProvider.groupsApi.fetchActiveAlertsAsync(
                accessToken = authManager.getAccessToken(),
                systemId = systemId
            )
        )

        return handleUnAuthorized(requestResult) { fetchAllActiveAlerts(systemId) }
    }
}
