/*
 * Gson model of a user read from a JSON response.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only role is a var, so it can be reassigned after parsing; name and email may be null.
 */
data class ConnectedUser(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: String,
    @SerializedName("role")
    var role: String,
    @SerializedName("email")
    val email: String?
)
