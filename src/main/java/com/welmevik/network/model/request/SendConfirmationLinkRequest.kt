/*
 * Wraps one user id, which Gson writes as the JSON field userId.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class SendConfirmationLinkRequest(
    @field:SerializedName("userId") val userId: String
)
