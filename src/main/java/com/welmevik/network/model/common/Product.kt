/*
 * Describes one product decoded from JSON by Gson, matching each field to its annotated key.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Only firmwareId is nullable.
 */
data class Product(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("firmwareId")
    val firmwareId: String?,
)
