/*
 * Sends the two agreement-acceptance values as integers under the same JSON keys used at sign-up.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class OldUserAgreementsRequest(
    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int
)
