package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request DTO of UserCredential
 *
 * @property email Email associated with the user account
 * @property password Password associated with the user account
 * @property userId User identifier
 */
data class ValidateCredentialsRequest(
        @SerializedName("email")
        val email: String,
        @SerializedName("password")
        val password: String,
        val userId: String = ""

)
