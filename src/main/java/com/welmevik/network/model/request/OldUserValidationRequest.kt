/*
 * A body holding a username and password, serialized under the JSON keys "username" and
 * "password".
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class OldUserValidationRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
)
