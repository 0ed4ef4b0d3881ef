/*
 * Carries the fields of an account sign-up as a Gson-mapped body, with each property bound to the
 * JSON key in its SerializedName annotation and the address nested as its own object.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AccountRegistrationAddress

data class CreateUserRequest(
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("isCompany")
    val isCompany: Boolean,
    @SerializedName("address")
    val address: AccountRegistrationAddress,
    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int,
    @SerializedName("preferredLanguage")
    val preferredLanguage: String?
)
