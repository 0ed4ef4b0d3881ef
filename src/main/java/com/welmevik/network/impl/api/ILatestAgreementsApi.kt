package com.welmevik.network.impl.api

import com.welmevik.network.model.response.UserLatestAgreementsResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * The latest versions of the terms and the privacy policy.
 */
interface ILatestAgreementsApi {

    @GET("/v2/agreements/latest")
    fun fetchLatestAgreementsAsync(@Header("Authorization") token: String): Deferred<Response<UserLatestAgreementsResponse>>
}
