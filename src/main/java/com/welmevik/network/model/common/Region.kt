/*
 * Holds a region's name and code, read from the JSON fields of those names.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
)
