package com.welmevik.network.impl

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.error.IErrorManager
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.AcceptInvitationRequest
import com.welmevik.network.model.request.AddDeviceRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.response.AddDeviceResponse
import com.welmevik.network.model.response.AuthorizationResponse
import okhttp3.ResponseBody

/**
 * Every endpoint call here takes the current access token as its first argument, and its result
 * goes through performSafeApiCallResult and then handleUnAuthorized.
 */
class NetworkService
(
    private val dateUtil: IDateUtil,
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager,
    private val errorManager: IErrorManager,
    private val phoneIdManager: IPhoneManager
) : INetworkService
{
    val servicePartnerManager: IPartnerPrefManager? = null
    // Delegated straight to authManager, with no handleUnAuthorized wrapper, since this call is
    // what gets the token.
    override suspend fun authorize(username: String, password: String) =
        authManager.authorize(username, password)

    // Each call below retries once through handleUnAuthorized, which refreshes
    // the token when the first attempt is rejected.
    override suspend fun acceptInvitationByToken(token: String, request: AcceptInvitationRequest): NetworkRequestResult<Unit> {
        val apiRequest = networkApiProvider.invitationApi.acceptInvitationByTokenAsync(
            authManager.getAccessToken(),
            token,
            request
        )
        // The retry lambda builds a fresh request and calls getAccessToken() again, so the second
        // attempt sends whatever token is current by then. Reusing apiRequest would resend the
        // token captured for the first attempt.
        return handleUnAuthorized(performSafeApiCallResult(apiRequest)) {
            performSafeApiCallResult(
                networkApiProvider.invitationApi.acceptInvitationByTokenAsync(
                    authManager.getAccessToken(),
                    token,
                    request
                )
            )
        }
    }

    override suspend fun changeMenuValue(
        systemId : String,
        deviceId : String,
        categoryID: String,
        parameters: RawParameters
    ) : NetworkRequestResult<Unit> {
        // categoryID is passed before deviceId, the reverse of this method's parameter order. Both
        // are Strings, so swapping them here would still compile.
        val apiRequest = networkApiProvider.deviceApi.changeMenuRawPointsAsync(
            authManager.getAccessToken(),
            systemId,
            categoryID,
            deviceId,
            parameters
        )
        return handleUnAuthorized(performSafeApiCallResult(apiRequest)) {
            // The retry must keep the same argument order as the first call above.
            performSafeApiCallResult(
                networkApiProvider.deviceApi.changeMenuRawPointsAsync(
                    authManager.getAccessToken(),
                    systemId,
                    categoryID,
                    deviceId,
                    parameters
                )
            )
        }
    }

    override suspend fun addDeviceAsync(request: AddDeviceRequest): NetworkRequestResult<AddDeviceResponse> {
        val apiRequest = networkApiProvider.deviceApi.addDeviceAsync(
            authManager.getAccessToken(),
            request
        )
        return handleUnAuthorized(performSafeApiCallResult(apiRequest)) {
            performSafeApiCallResult(
                networkApiProvider.deviceApi.addDeviceAsync(
                    authManager.getAccessToken(),
                    request
                )
            )
        }
    }

    override suspend fun changeProSystemNotificationSettingAsync(systemId: String, request: ProUserNotificationSettingRequest): NetworkRequestResult<ResponseBody?> {
        val apiRequest = networkApiProvider.serviceGroupPartnerApi.updateProSystemNotificationSettingAsync(
            authManager.getAccessToken(),
            systemId,
            request
        )
        return handleUnAuthorized(performSafeApiCallResult(apiRequest)) {
            performSafeApiCallResult(
                networkApiProvider.serviceGroupPartnerApi.updateProSystemNotificationSettingAsync(
                    authManager.getAccessToken(),
                    systemId,
                    request
                )
            )
        }
    }

    override suspend fun changeAllSystemPushNotificationSettingAsync(systemId: String, enabled: Boolean): NetworkRequestResult<ResponseBody?> {
        // The body is a one-key map. The retry lambda builds its own map, so the key
        // "notifyByPush" has to match in both places.
        val map = hashMapOf(
            Pair(
                "notifyByPush",
                enabled
            ),
        )
        val apiRequest = networkApiProvider.groupsApi.changeAllSystemNotificationSettingAsync(
            authManager.getAccessToken(),
            systemId,
            map
        )
        return handleUnAuthorized(performSafeApiCallResult(apiRequest)) {
            performSafeApiCallResult(
                networkApiProvider.groupsApi.changeAllSystemNotificationSettingAsync(
                    authManager.getAccessToken(),
                    systemId,
                    hashMapOf(Pair("notifyByPush", enabled))
                )
            )
        }
    }
    override suspend fun changeAllSystemEmailNotificationSettingAsync(systemId: String, enabled: Boolean): NetworkRequestResult<ResponseBody?> {
        // Same pattern as the push setting, with the key "notifyByEmail". The retry lambda repeats
        // this key and must stay in sync.
        val map = hashMapOf(
            Pair(
                "notifyByEmail",
                enabled
            ),
        )
        val apiRequest = networkApiProvider.groupsApi.changeAllSystemEmailSettingAsync(
            authManager.getAccessToken(),
            systemId,
            map
        )
        return handleUnAuthorized(performSafeApiCallResult(apiRequest)) {
            performSafeApiCallResult(
                networkApiProvider.groupsApi.changeAllSystemEmailSettingAsync(
                    authManager.getAccessToken(),
                    systemId,
                    hashMapOf(Pair("notifyByEmail", enabled))
                )
            )
        }
    }

}
