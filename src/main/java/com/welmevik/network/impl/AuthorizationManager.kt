/*
 * Handles OAuth tokens for the app. It gets user tokens with the password grant and refreshes them
 * in the background with the refresh-token grant. It also fetches one-off client-credentials
 * tokens for calls made before a user is logged in. The user token is kept in memory and in
 * resourceOwnerGrant, and both authorize and the refresh job update it on success; a failed
 * refresh clears local user data instead. Each request's outcome becomes a NetworkRequestResult
 * through performSafeApiCallResult, and a failed client-credentials step is returned unchanged
 * without calling the follow-up endpoint.
 */
package com.welmevik.network.impl

import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.IResourceOwnerGrant
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.response.AuthorizationResponse
import com.welmevik.network.model.response.CreateUserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

internal class AuthorizationManager(
    private val networkApiProvider: INetworkApiProvider,
    private val resourceOwnerGrant: IResourceOwnerGrant,
    private val userDataManager: IUserDataManager
) : IAuthorizationManager {

    companion object {
        /**
         * Sent as the "scopes" field of every token request, so every token requested here asks
         * for the same two scopes.
         */
        private const val SCOPE = "READSYSTEM WRITESYSTEM"

        /**
         * Builds the Authorization header value for both the cached user token and the one-off
         * client tokens.
         */
        private fun formatToken(token: String): String {
            return "Bearer $token"
        }
    }

    /**
     * Volatile so the job stored under the monitor in refreshJob is visible to other threads. It
     * holds the latest launched refresh so that later callers can join it.
     */
    @Volatile
    private var refreshJob: Job? = null

    /**
     * Seeded from the persisted grant so a token stored in an earlier session is used at once.
     */
    private var rawAccessToken: String = resourceOwnerGrant.getAccessToken() ?: ""

    override val accessToken: String
        get() = formatToken(rawAccessToken)

    override fun isUserLoggedIn(): Boolean {
        return resourceOwnerGrant.isResourceOwnerGrant
    }

    override suspend fun authorize(
        username: String, password: String
    ): NetworkRequestResult<AuthorizationResponse> {

        val params = hashMapOf(
            "grant_type" to "password",
            "username" to username,
            "password" to password,
            "client_id" to networkApiProvider.clientId,
            "scopes" to SCOPE
        )
        // On success the response is persisted and cached, so accessToken returns the new value at
        // once; any other result keeps the previous token.
        return networkApiProvider.oauthApi.authorizeAsync(params).performSafeApiCallResult()
            .apply {
                if (this is NetworkRequestResult.Success) {
                    resourceOwnerGrant.saveAccess(this.data)
                    rawAccessToken = this.data.accessToken
                }
            }
    }

    /**
     * Synchronized so two callers cannot both find no active job and launch two refreshes. An
     * active job leaves through the non-local return, which skips the also block; a finished or
     * absent job leads to a new launch that is then stored.
     */
    @Synchronized
    override fun refreshJob(servicePartnerId: String?): Job {
        // A refresh that is still running is reused instead of starting another one
        return (refreshJob?.takeIf { it.isActive }?.let {
            return it
        } ?: run {
            GlobalScope.launch(Dispatchers.IO) {
                val params = hashMapOf(
                    "grant_type" to "refresh_token",
                    "refresh_token" to resourceOwnerGrant.getRefreshToken()!!,
                    "client_id" to networkApiProvider.clientId,
                    "scopes" to SCOPE
                )
                // spid is added only for a non-null, non-empty id; for null or "" the form has
                // only the four base fields.
                if (servicePartnerId.isNullOrEmpty().not()) {
                    params["spid"] = servicePartnerId!!
                }
                val result =
                    networkApiProvider.oauthApi.refreshTokenAsync(params).performSafeApiCallResult()

                // The outcome is applied on the main dispatcher; any non-success result, including
                // Unauthorized, clears local data.
                withContext(Dispatchers.Main) {
                    if (result is NetworkRequestResult.Success) {
                        resourceOwnerGrant.saveAccess(result.data)
                        rawAccessToken = result.data.accessToken
                    } else {
                        userDataManager.clearLocalData()
                    }
                }
            }
        }).also {
            refreshJob = it
        }
    }


    /**
     * The client-credentials token is passed straight to the users API and is never saved or
     * cached.
     */
    override suspend fun createUser(request: CreateUserRequest): NetworkRequestResult<CreateUserResponse> {
        val params = hashMapOf(
            "grant_type" to "client_credentials",
            "client_secret" to networkApiProvider.clientSecret,
            "client_id" to networkApiProvider.clientId,
            "scopes" to SCOPE
        )
        val authorize =
            networkApiProvider.oauthApi.authorizeAsync(params).performSafeApiCallResult()

        // Token failures are handed back as they are, so the caller sees why the token step failed
        // rather than a create-user result.
        return when (authorize) {
            is NetworkRequestResult.Success -> {
                networkApiProvider.usersApi.createUserAsync(
                    formatToken(authorize.data.accessToken), request
                ).performSafeApiCallResult()
            }
            is NetworkRequestResult.Error -> authorize
            is NetworkRequestResult.Unauthorized -> authorize
            is NetworkRequestResult.SuccessWithoutBody -> authorize
        }
    }

    override suspend fun requestCountryList(): NetworkRequestResult<List<Country>> {
        val params = hashMapOf(
            "grant_type" to "client_credentials",
            "client_secret" to networkApiProvider.clientSecret,
            "client_id" to networkApiProvider.clientId,
            "scopes" to SCOPE
        )
        val authorize =
            networkApiProvider.oauthApi.authorizeAsync(params).performSafeApiCallResult()

        return when (authorize) {
            is NetworkRequestResult.Success -> {
                networkApiProvider.countryApi.fetchCountryListAsync(
                    formatToken(authorize.data.accessToken)
                ).performSafeApiCallResult()
            }
            is NetworkRequestResult.Error -> authorize
            is NetworkRequestResult.Unauthorized -> authorize
            is NetworkRequestResult.SuccessWithoutBody -> authorize
        }
    }

    /**
     * Follows the same two steps as createUser and returns the raw ResponseBody.
     */
    override suspend fun checkEmailIsUsed(email: String): NetworkRequestResult<ResponseBody> {

        val params = hashMapOf(
            "grant_type" to "client_credentials",
            "client_secret" to networkApiProvider.clientSecret,
            "client_id" to networkApiProvider.clientId,
            "scopes" to SCOPE
        )

        val tokenResult =
            networkApiProvider.oauthApi.authorizeAsync(params).performSafeApiCallResult()

        return when (tokenResult) {
            is NetworkRequestResult.Success -> {
                return networkApiProvider.usersApi.checkUserEmailIsUsedAsync(
                    formatToken(tokenResult.data.accessToken),
                    email
                ).performSafeApiCallResult()
            }
            is NetworkRequestResult.Error -> tokenResult
            is NetworkRequestResult.SuccessWithoutBody -> tokenResult
            is NetworkRequestResult.Unauthorized -> tokenResult
        }
    }
}
