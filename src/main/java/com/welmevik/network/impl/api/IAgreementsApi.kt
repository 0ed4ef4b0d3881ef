/*
 * Retrofit endpoints that read and replace the agreements a user accepted, under
 * /v2/users/{userId}/agreements.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.network.model.response.UserAgreementsResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * The agreement versions a user accepted.
 */
interface IAgreementsApi {

    @GET("/v2/users/{userId}/agreements")
    fun fetchUserAgreementsAsync(@Header("Authorization") token: String,
                                 @Path("userId") userId: String): Deferred<Response<List<UserAgreementsResponse>>>

    // Returns the raw ResponseBody rather than a parsed model, so a caller that needs the reply
    // must read it itself.
    @PUT("/v2/users/{userId}/agreements")
    fun updateUserAgreementsAsync(@Header("Authorization") token: String, @Path("userId") userId: String,
                                  @Body request: UserAgreementsRequest): Deferred<Response<ResponseBody>>
}
