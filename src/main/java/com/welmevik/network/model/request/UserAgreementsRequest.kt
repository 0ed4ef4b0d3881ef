/*
 * Request body that Gson serializes to record which agreement versions a user accepted.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name one to one.
 */
data class UserAgreementsRequest(
        @SerializedName("manufacturerId")
        val manufacturerId: String,
        @SerializedName("acceptedPrivatePolicyVersion")
        val acceptedPrivatePolicyVersion: String,
        @SerializedName("acceptedTermsOfUseVersion")
        val acceptedTermsOfUseVersion: String

)
