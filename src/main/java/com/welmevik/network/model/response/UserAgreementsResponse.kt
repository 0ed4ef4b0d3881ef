/*
 * Holds the agreement versions one user has accepted, which Gson fills from the JSON keys named in
 * each SerializedName annotation.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ManufacturerId

/**
 * Accepted versions are kept as strings here, while UserLatestAgreementsResponse holds its
 * versions as integers.
 */
data class UserAgreementsResponse(
    @SerializedName("userId") val userId: String,
    @SerializedName("manufacturerId") val manufacturerId: ManufacturerId,
    @SerializedName("acceptedPrivatePolicyVersion") val acceptedPrivatePolicyVersion: String,
    @SerializedName("acceptedTermsOfUseVersion") val acceptedTermsOfUseVersion: String
)
