package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * User information
 */
data class User(
    @SerializedName("id") val userId: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("isCompany") val isCompany: Boolean?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("addressId") val addressId: String?,
    @SerializedName("tzId") val tzId: Int = 0,
    @SerializedName("emailNotifications") val emailNotifications: Boolean,
    @SerializedName("vatNumber") val vatNumber: String?,
    @SerializedName("acceptedAgreement") val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy") val acceptedPrivacyPolicy: Int,
    @SerializedName("preferredLanguage") val preferredLanguage: String?,
    @SerializedName("isDemo") val isDemoUser: Boolean = false,
    @SerializedName("address") val address: Address?,
    @SerializedName("spRoles") val spRoles: List<String>,
    @SerializedName("pushNotifications") val pushNotifications: Boolean,
    @SerializedName("unitSystem") val unitSystem: String?
)
