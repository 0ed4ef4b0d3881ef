/*
 * Gson maps the snake_case token fields of an authorization reply, such as access_token and
 * expires_in, onto camelCase properties.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class AuthorizationResponse(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("refresh_token") val refreshToken: String
)
