package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.PremiumFeature
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.FAQ
import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.LocalIPResponse
import com.welmevik.network.model.response.UserLatestAgreementsResponse
import com.welmevik.network.model.response.local.MenuItemResponse

/**
 * Implements INetworkService by reading an access token from authManager and passing it into each
 * API call built by networkApiProvider. Every call except the FAQ lookup carries that token.
 */
internal class NetworkService constructor(
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager
) : INetworkService {

    override suspend fun fetchDeviceMenu(
        deviceId: String,
        language: String
    ): NetworkRequestResult<MenuItemResponse> {
        // The token is read while the call is built, so the request carries whatever token is
        // current at that moment.
        val callDeferred = networkApiProvider
            .getDeviceApi()
            .fetchDeviceMenuAsync(authManager.getAccessToken(), deviceId, language)
        val result = performSafeApiCallResult(callDeferred)
        // The lambda re-runs the whole method, so a retry reads getAccessToken() again instead of
        // reusing the token from the first call.
        return result.handleUnAuthorized { fetchDeviceMenu(deviceId, language) }
    }

    override suspend fun fetchDeviceSubscription(deviceId: String): NetworkRequestResult<PremiumFeature> {
        val callDeferred = networkApiProvider
            .getSubscriptionApi()
            .fetchDeviceSubscriptionDetailsAsync(authManager.getAccessToken(), deviceId)
        val result = performSafeApiCallResult(callDeferred)
        return result.handleUnAuthorized { fetchDeviceSubscription(deviceId) }
    }

    override suspend fun fetchFirmwareTextFilesAsync(deviceId: String, language: String):
            NetworkRequestResult<List<FirmwareTextIdResponse>> {
        val callDeferred = networkApiProvider
            .getServicePartnerApi()
            .fetchFirmwaresTextIdAsync(authManager.getAccessToken(), deviceId, language)
        val result = performSafeApiCallResult(callDeferred)
        return result.handleUnAuthorized { fetchFirmwareTextFilesAsync(deviceId, language) }
    }

    override suspend fun fetchForLocalIp(deviceId: String): NetworkRequestResult<LocalIPResponse> {
        val call = networkApiProvider.getDeviceApi().fetchLocalIPSupportAsync(
            authManager.getAccessToken(), deviceId
        )
        // Returned without handleUnAuthorized, so an unauthorized result reaches the caller
        // unchanged and is never re-run here.
        return performSafeApiCallResult(call)

    }

    override suspend fun fetchFrequentlyAskedQuestion(
        language: String,
        category: String
    ): NetworkRequestResult<ArrayList<FAQ>> {
        // No access token is passed, so this lookup does not depend on the signed-in user.
        return performSafeApiCallResult(
            networkApiProvider
                .getUsersApi()
                .fetchFrequentlyAskedQuestionAsync(language, category)
        )
    }


    override suspend fun fetchInvitationByToken(invitationToken: String): NetworkRequestResult<Invitation> {
        val callDeferred = networkApiProvider.getInvitationApi()
            .fetchInvitationByTokenAsync(authManager.getAccessToken(), invitationToken)
        val result = performSafeApiCallResult(callDeferred)
        return result.handleUnAuthorized { fetchInvitationByToken(invitationToken) }


    }

    override suspend fun fetchLatestAgreement(): NetworkRequestResult<UserLatestAgreementsResponse> {
        val callDeferred = networkApiProvider
            .getLatestAgreementsApi()
            .fetchLatestAgreementsAsync(authManager.getAccessToken())
        val result = performSafeApiCallResult(callDeferred)
        return result.handleUnAuthorized { fetchLatestAgreement() }
    }

    override suspend fun fetchNibeServicePartnersAsync(
        zipCode: String,
        country: String
    ): NetworkRequestResult<List<ServicePartnerResponse>> {
        // The API takes country before zipCode, the reverse of this method's parameter order. The
        // retry lambda keeps the method's own order.
        val callDeferred = networkApiProvider
            .getServicePartnerApi()
            .getNibeServicePartnersAsync(authManager.getAccessToken(), country, zipCode)
        val result = performSafeApiCallResult(callDeferred)
        return result.handleUnAuthorized { fetchNibeServicePartnersAsync(zipCode, country) }
    }

    override suspend fun fetchNotificationDetails(
        deviceId: String,
        notificationId: String
    ): NetworkRequestResult<Alert> {
        val callDeferred = networkApiProvider
            .getDeviceApi()
            .fetchNotificationDetailsAsync(
                authManager.getAccessToken(),
                deviceId, notificationId
            )
        val result = performSafeApiCallResult(callDeferred)
        return result.handleUnAuthorized { fetchNotificationDetails(deviceId, notificationId) }
    }
}
