/*
 * Holds the reply to email verification.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills userId.
 */
data class VerifyEmailResponse(
    @SerializedName("id")
    val userId: String
)
