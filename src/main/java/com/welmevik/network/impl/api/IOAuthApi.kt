/*
 * Posts form-encoded grant requests to a single token endpoint. Both methods share the path, so
 * the grant and its credentials come entirely from the params map.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.response.AuthorizationResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * OAuth2 token endpoint: password, refresh_token and client_credentials grants, form encoded.
 */
interface IOAuthApi {

    // Each map entry becomes one URL-encoded form field.
    @FormUrlEncoded
    @POST("/oauth/token")
    fun authorizeAsync(@FieldMap params: HashMap<String, String>): Deferred<Response<AuthorizationResponse>>

    @FormUrlEncoded
    @POST("/oauth/token")
    fun refreshTokenAsync(@FieldMap params: HashMap<String, String>): Deferred<Response<AuthorizationResponse>>
}
