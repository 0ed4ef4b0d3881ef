/*
 * Gson model carrying a single numeric id read from the JSON key "id".
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class OldUserValidationResponse(
    @SerializedName("id") val id: Long
)
