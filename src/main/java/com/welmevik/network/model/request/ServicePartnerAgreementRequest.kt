/*
 * Gson request body pairing the toSAcceptedMyUptech value with an organization id; Gson serializes
 * the private field as well.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ServicePartnerAgreementRequest(
    @SerializedName("toSAcceptedMyUptech")
    val toSAcceptedMyUptech: Int,
    @SerializedName("organizationId")
    private val organizationId: Int,
)
