/*
 * Declares account operations: sign-in, an email check, user creation and a country list, each a
 * suspend call returning NetworkRequestResult. A synchronous login check and token access sit
 * beside them. refreshJob returns a Job instead of suspending, so the caller holds the handle it
 * can cancel or join.
 */
package com.welmevik.network.api

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.response.AuthorizationResponse
import com.welmevik.network.model.response.CreateUserResponse

import kotlinx.coroutines.Job

import okhttp3.ResponseBody

interface IAuthorizationManager {
    suspend fun authorize(
        userName: String,
        password: String
    ): NetworkRequestResult<AuthorizationResponse>

    suspend fun checkEmailIsUsed(email: String): NetworkRequestResult<ResponseBody>
    suspend fun createUser(createUserRequest: CreateUserRequest): NetworkRequestResult<CreateUserResponse>
    suspend fun requestCountryList(): NetworkRequestResult<List<Country>>
    fun isUserLoggedIn(): Boolean
    /**
     * The stored token with its "Bearer " prefix.
     */
    val accessToken: String
    /**
     * servicePartnerId is nullable, so it may be called without one.
     */
    fun refreshJob(servicePartnerId: String?): Job
}
