/*
 * Holds a record that Gson fills from JSON, with every field, even the lastUpdated timestamp, kept
 * as a plain string.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class StatusCode(
    @SerializedName("id")
    val id: String,
    @SerializedName("section")
    val section: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("lastUpdated")
    val lastUpdated: String
)
