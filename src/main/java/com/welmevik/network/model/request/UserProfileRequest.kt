package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body holding the user profile fields
 */
data class UserProfileRequest(
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("addressId")
    val addressId: String,
    @SerializedName("tzId")
    val tzId: Int,
    @SerializedName("vatNumber")
    val vatNumber: String?,
    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int,
    @SerializedName("preferredLanguage")
    val preferredLanguage: String?,
    @SerializedName("emailNotifications")
    val emailNotifications: Boolean,
    @SerializedName("pushNotifications")
    val pushNotifications: Boolean,
    @SerializedName("unitSystem")
    val unitSystem: String
)
