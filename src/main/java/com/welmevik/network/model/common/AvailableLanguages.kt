/*
 * Gson model for one language entry, mapping the JSON id, name and displayName keys.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class AvailableLanguages(
    @SerializedName("id")
    val id:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("displayName")
    val displayName: String,
)
