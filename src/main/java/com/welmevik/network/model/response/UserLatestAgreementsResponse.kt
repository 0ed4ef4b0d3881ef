/*
 * Carries the latest version number of each agreement, which Gson reads from JSON into integers.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class UserLatestAgreementsResponse(
    @SerializedName("termsOfService") val termsOfService: Int,
    @SerializedName("privacyPolicy") val privacyPolicy: Int,
    @SerializedName("proTermsOfService") val proTermsOfService: Int
)
