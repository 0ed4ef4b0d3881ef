/*
 * Posts a UserContactFormRequest body under the caller's Authorization string and hands back the
 * raw reply.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.request.UserContactFormRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Sends the contact form to support.
 */
interface ISupportManagementApi {

    @POST("/v2/support/contact-form")
    fun sendContactFormToCloudAsync(@Header("Authorization") token: String,
                                    @Body request: UserContactFormRequest): Deferred<Response<ResponseBody>>
}
