package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.network.model.request.PushNotificationRequest
import com.welmevik.network.model.request.RedeemVoucherRequest
import com.welmevik.network.model.request.SendConfirmationLinkRequest
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.network.model.response.ProductRegistrationResponse
import okhttp3.ResponseBody

/**
 * Every authorized call follows the same order: read the access token from authManager, start the
 * API call, pass the deferred through performSafeApiCallResult, then hand the result to
 * handleUnAuthorized with a lambda that calls the same method again with the same arguments.
 */
class NetworkService(
    val networkApiProvider: INetworkApiProvider,
    val authManager: IAuthorizationManager
) : INetworkService {

    /**
     * Api call to redeem voucher.
     * @param voucherCode The voucher code
     * @param serialNumber the product serial number
     * @return A [NetworkRequestResult] which signals the status of api call
     * to perform redeem voucher
     */
    override suspend fun redeemVoucher(
        voucherCode: String,
        serialNumber: String
    ): NetworkRequestResult<ResponseBody> {
        // The token is read each time the method runs, so each call sends whatever token
        // authManager holds at that moment.
        val redeemVoucherDeferred = networkApiProvider.getSubscriptionApi().redeemVoucherAsync(
            authManager.getAccessToken(),
            RedeemVoucherRequest(voucherCode, serialNumber)
        )

        val redeemVoucherResult = redeemVoucherDeferred.performSafeApiCallResult()

        // On an unauthorized result the call is retried through this lambda
        return handleUnAuthorized(redeemVoucherResult) {
            // The lambda calls redeemVoucher again from the top, so a repeat builds a new request
            // and reads the access token from authManager again instead of reusing the token sent
            // above.
            redeemVoucher(voucherCode, serialNumber)
        }
    }

    /**
     * Api call to register a product.
     * @param request [ProductRegistrationRequest]
     * @return A [NetworkRequestResult] which signals the status of api call
     * to perform register product
     */
    override suspend fun registerProduct(request: ProductRegistrationRequest): NetworkRequestResult<ProductRegistrationResponse> {
        val registerProductDeferred = networkApiProvider.getRegistrationApi().registerDeviceAsync(
            authManager.getAccessToken(),
            request
        )

        val registerProductResult = registerProductDeferred.performSafeApiCallResult()

        return handleUnAuthorized(registerProductResult) {
            registerProduct(request)
        }
    }

    /**
     * Api call to register a device for push.
     * @return A [NetworkRequestResult] which signals the status of api call
     * to register for push
     */
    override suspend fun registerPushAsync(request: PushNotificationRequest): NetworkRequestResult<ResponseBody> {
        val pushAsyncDeferred = networkApiProvider.getPushNotificationApi().registerPushAsync(
            authManager.getAccessToken(),
            request
        )

        val pushAsyncResult = pushAsyncDeferred.performSafeApiCallResult()

        return handleUnAuthorized(pushAsyncResult) {
            registerPushAsync(request)
        }
    }

    /**
     * Requests the list of countries through the authorization manager.
     */
    override suspend fun requestCountryList(): NetworkRequestResult<List<Country>> {
        // No access token is read here, and the result is returned as is, without
        // handleUnAuthorized.
        return authManager.requestCountryList()
    }

    /**
     * Requests latest cloud firmware from server
     */
    override suspend fun requestUpdateCloudFirmware(
        deviceId: String,
        updateType: Int
    ): NetworkRequestResult<ResponseBody> {
        val requestUpdateCloudFirmwareDeferred =
            networkApiProvider.getDeviceApi().requestUpdateCloudFirmwareAsync(
                authManager.getAccessToken(),
                deviceId,
                updateType
            )
        val requestUpdateCloudFirmwareResult =
            requestUpdateCloudFirmwareDeferred.performSafeApiCallResult()

        return handleUnAuthorized(requestUpdateCloudFirmwareResult) {
            requestUpdateCloudFirmware(deviceId, updateType)
        }
    }

    /**
     * Api call to reset notification.
     * @param deviceId the deviceId for which alarm needs to reset
     * @param alarmId the alarmId that needs to be reset
     * @return A [NetworkRequestResult] which signals the status of api call
     * to reset notification
     */
    override suspend fun resetNotification(
        deviceId: String,
        alarmId: String
    ): NetworkRequestResult<ResponseBody> {

        val resetNotificationDeferred = networkApiProvider.getDeviceApi().removeAlarmAsync(
            authManager.getAccessToken(),
            deviceId,
            alarmId,
            30
        )

        val resetNotificationResult = resetNotificationDeferred.performSafeApiCallResult()

        return handleUnAuthorized(resetNotificationResult) {
            resetNotification(deviceId, alarmId)
        }
    }

    /**
     * Api call to send confirmation link.
     * @param email the email address of user
     * @return A [NetworkRequestResult] which signals the status of api call
     * to send confirmation link
     */
    override suspend fun sendConfirmationLink(email: String): NetworkRequestResult<Unit> {
        // Unlike the other calls, this request carries no access token, yet its result still goes
        // through handleUnAuthorized.
        val resetNotificationDeferred = networkApiProvider.getUsersApi().sendConfirmationLinkAsync(
            SendConfirmationLinkRequest(
                email = email
            )
        )
        val sendConfirmationLinkResult = resetNotificationDeferred.performSafeApiCallResult()

        return handleUnAuthorized(sendConfirmationLinkResult) {
            sendConfirmationLink(email)
        }

    }

    override suspend fun sendContactFormToCloud(request: UserContactFormRequest): NetworkRequestResult<ResponseBody> {
        val contactUsDeferred =
            networkApiProvider.getSupportManagementApi().sendContactFormToCloudAsync(
                authManager.getAccessToken(), request
            )
        val contactUsResult = contactUsDeferred.performSafeApiCallResult()

        // As in the other methods, the repeat passes the same request instance, not a copy.
        return handleUnAuthorized(contactUsResult) { sendContactFormToCloud(request) }
    }
}
