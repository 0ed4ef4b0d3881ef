package com.welmevik.network.impl

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.local.ValidatedUser
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.OldUserValidationRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.request.VerifyEmailRequest
import com.welmevik.network.model.response.ConnectionOfflineTokenResponse
import com.welmevik.network.model.response.OldUserValidationResponse
import com.welmevik.network.model.response.ValidateConnectionStringResponse
import com.welmevik.network.model.response.ValidateOfflineTokenResponse
import com.welmevik.network.model.response.VerifyEmailResponse
import okhttp3.ResponseBody

// Service methods that call the remote APIs and hand an unauthorized result to
// handleUnAuthorized together with a retry of the same call.
class NetworkService(
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager
) : INetworkService
{

        override suspend fun updateUserAddress(request: AddressRequest): NetworkRequestResult<Unit> {
            val api = networkApiProvider.getAddressesApi()
            val token = authManager.getAccessToken()
            // The id must be set: a null id throws here, before any token is used or request sent.
            val addressId = request.id!!
             val result = performSafeApiCallResult(
                api.updateUserAddressAsync(token, addressId, request)
            )
            // The retry re-enters this method rather than replaying the call above, so each
            // attempt reads the access token again and passes the same request.
            return handleUnAuthorized(result) { updateUserAddress(request) }
        }

        // The access token is read while the call is built, so every attempt, including a retry
        // from handleUnAuthorized, uses the token current at that moment.
        override suspend fun updateUserAgreementsAsync(
            userId: String,
            request: UserAgreementsRequest
        ): NetworkRequestResult<ResponseBody> =
            handleUnAuthorized(
                performSafeApiCallResult(
                    networkApiProvider.getAgreementsApi().updateUserAgreementsAsync(
                        authManager.getAccessToken(),
                        userId,
                        request
                    )
                )
            ) {
                updateUserAgreementsAsync(userId, request)
            }

        override suspend fun updateUserProfile(
            userId: String,
            request: UserProfileRequest
        ): NetworkRequestResult<ResponseBody> =
            handleUnAuthorized(
                performSafeApiCallResult(
                    networkApiProvider.getUsersApi().updateUserProfileAsync(
                        authManager.getAccessToken(),
                        userId,
                        request
                    )
                )
            ) {
                updateUserProfile(userId, request)
            }

        // Shares the device API with validateLocalTokenAsync and takes the same request type, but
        // returns ConnectionOfflineTokenResponse.
        override suspend fun validateConnectionLocalTokenAsync(
            request: ValidateOfflineTokenRequest
        ): NetworkRequestResult<ConnectionOfflineTokenResponse> =
            handleUnAuthorized(
                performSafeApiCallResult(
                    networkApiProvider.getDeviceApi()
                        .validateConnectionLocalTokenAsync(
                            authManager.getAccessToken(),
                            request
                        )
                )
            ) {
                validateConnectionLocalTokenAsync(request)
            }

        override suspend fun validateConnectionStringAsync(
            request: ValidateConnectionStringRequest
        ): NetworkRequestResult<ValidateConnectionStringResponse> =
            handleUnAuthorized(
                performSafeApiCallResult(
                    networkApiProvider.getDeviceApi()
                        .validateConnectionStringAsync(
                            authManager.getAccessToken(),
                            request
                        )
                )
            ) {
                validateConnectionStringAsync(request)
            }

        override suspend fun validateCredentials(
            userId: String,
            request: ValidateCredentialsRequest
        ): NetworkRequestResult<Unit> =
            handleUnAuthorized(
                performSafeApiCallResult(
                    networkApiProvider.getUsersApi().validateAsync(
                        authManager.getAccessToken(),
                        request
                    )
                )
            ) {
                validateCredentials(userId, request)
            }

        override suspend fun validateLocalTokenAsync(
            request: ValidateOfflineTokenRequest
        ): NetworkRequestResult<ValidateOfflineTokenResponse> =
            handleUnAuthorized(
                performSafeApiCallResult(
                    networkApiProvider.getDeviceApi()
                        .validateLocalTokenAsync(
                            authManager.getAccessToken(),
                            request
                        )
                )
            ) {
                validateLocalTokenAsync(request)
            }

        // Sends no access token and does not pass through handleUnAuthorized, so an unauthorized
        // result reaches the caller as is and is never retried.
        override suspend fun validateOldUser(
            username: String,
            password: String
        ): NetworkRequestResult<OldUserValidationResponse> = performSafeApiCallResult(
            networkApiProvider.getUsersApi()
                .validateOldUserAsync(
                    OldUserValidationRequest(
                        username,
                        password
                    )
                )
        )

        // Sends the access token but has no handleUnAuthorized wrapper, so an unauthorized result
        // is returned unchanged with no retry.
        override suspend fun validateUser(request: ValidateCredentialsRequest): NetworkRequestResult<ValidatedUser> =
            performSafeApiCallResult(
                networkApiProvider.getUsersApi()
                    .validateUserAsync(
                        authManager.getAccessToken(),
                        request
                    )
            )

        // Only the email token is sent, with no access token and no unauthorized retry.
        override suspend fun verifyEmail(token: String): NetworkRequestResult<VerifyEmailResponse> = performSafeApiCallResult(
            networkApiProvider
                .getUsersApi()
                .confirmEmailAsync(
                    VerifyEmailRequest(
                        token
                    )
                )
        )
}
