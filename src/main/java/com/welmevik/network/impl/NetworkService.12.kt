package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdateHomeModeRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import okhttp3.ResponseBody

/**
 * Each method follows the same pattern: build the call with the current access token, wrap its
 * result, and pass a lambda that repeats the same method with the same arguments.
 */
class NetworkService(
    val networkApiProvider: INetworkApiProvider, val authManager: IAuthorizationManager
) : INetworkService {

    override suspend fun updateDeviceAidMode(
        deviceId: String, aidMode: String
    ): NetworkRequestResult<ResponseBody> {
        // The API call expression is evaluated as an argument, so the access token is read before
        // performSafeApiCallResult runs.
        return performSafeApiCallResult(
            networkApiProvider.getDeviceApi()
                .updateDeviceAidModeAsync(authManager.getAccessToken(), deviceId, aidMode, 30)
        ).handleUnAuthorized {
            // The lambda calls this whole method again, so getAccessToken() is read anew and the
            // request is rebuilt rather than reused.
            updateDeviceAidMode(deviceId, aidMode)
        }
    }

    override suspend fun updateEmail(request: UpdateEmailRequest, userId: String): NetworkRequestResult<Unit> {
        return performSafeApiCallResult(
            networkApiProvider.getUsersApi().updateEmailAsync(accessToken = authManager.getAccessToken(), userId = userId, request = request)
        ).handleUnAuthorized { updateEmail(request, userId) }
    }

    override suspend fun updatePassword(userId: String, request: UpdatePasswordRequest): NetworkRequestResult<Unit> {
        return performSafeApiCallResult(
            networkApiProvider.getUsersApi().updatePasswordAsync(userId = userId, request = request, accessToken = authManager.getAccessToken())
        ).handleUnAuthorized { updatePassword(userId, request) }
    }

    override suspend fun updateSecurityLevel(groupId: String, level: String, securityLevel: String): NetworkRequestResult<ResponseBody> {
        return performSafeApiCallResult(
            networkApiProvider.getGroupsApi().updateSecurityLevelAsync(authManager.getAccessToken(), groupId, level, securityLevel)
        ).handleUnAuthorized { updateSecurityLevel(groupId, level, securityLevel) }
    }

    override suspend fun updateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest): NetworkRequestResult<ResponseBody> {
        return performSafeApiCallResult(
            networkApiProvider.getServicePartnerApi().updatePartnerDetailAsync(authManager.getAccessToken(), request)
        ).handleUnAuthorized { updateServicePartnerDetail(request) }
    }

    /**
     * request.id must be non-null; otherwise the !! below throws NullPointerException before any
     * request is built, and the result wrapper never sees it.
     */
    override suspend fun updateSystemAddress(request: AddressRequest, systemId: String): NetworkRequestResult<Unit> {
        return performSafeApiCallResult(
            networkApiProvider.getAddressesApi()
                .updateSystemAddressAsync(
                    accessToken = authManager.getAccessToken(),
                    addressId = request.id!!,
                    systemId = systemId,
                    request = request
                )
        ).handleUnAuthorized { updateSystemAddress(request, systemId) }
    }

    override suspend fun updateSystemMode(groupId: String, homeMode: String): NetworkRequestResult<Unit> {
        return performSafeApiCallResult(
            networkApiProvider.getGroupsApi().updateSystemModeAsync(authManager.getAccessToken(), groupId, UpdateHomeModeRequest(homeMode))
        ).handleUnAuthorized { updateSystemMode(groupId, homeMode) }
    }

}
