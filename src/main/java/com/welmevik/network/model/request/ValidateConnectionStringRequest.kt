package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Object to hold the input for validating the Connection string
 *
 * @property serialNumber Serial number
 * @property token Actual connection string
 */
data class ValidateConnectionStringRequest(
        @SerializedName("serialNumber")
        val serialNumber: String,
        @SerializedName("token")
        val token: String
)
