/*
 * Request body that Gson serializes to submit a contact form with summary, description, request
 * type, platform and brand.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes requestTypeId as a JSON number and every other field as a string.
 */
data class UserContactFormRequest(
        @SerializedName("raiseOnBehalfOf")
        val raiseOnBehalfOf: String,
        @SerializedName("requestTypeId")
        val requestTypeId: Int,
        @SerializedName("summary")
        val summary: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("platform")
        val platform: String,
        @SerializedName("brandId")
        val brandId: String
)
