/*
 * Carries a user profile that Gson builds from JSON, binding each property to the key named in its
 * @SerializedName.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only preferredLanguage and vatNumber are nullable, and the two acceptance flags arrive as Int
 * rather than Boolean. Gson skips Kotlin null checks, so a missing key can still leave a non-null
 * property null.
 */
data class UserProfileResponse(

    @SerializedName("userId")
    val userId: String,

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("addressId")
    val addressId: String,

    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,

    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int,

    @SerializedName("preferredLanguage")
    val preferredLanguage: String?,

    @SerializedName("isDemo")
    val isDemo: Boolean,

    @SerializedName("emailNotifications")
    val emailNotifications: Boolean,

    @SerializedName("pushNotifications")
    val pushNotifications: Boolean,

    @SerializedName("unitSystem")
    val unitSystem: String,

    @SerializedName("vatNumber")
    val vatNumber: String?,

    @SerializedName("tzId")
    val tzId: Int

)
