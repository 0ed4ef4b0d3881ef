/*
 * Wraps a single smart home mode string in a Gson JSON body.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateHomeModeRequest(
        @SerializedName("smartHomeMode")
        val smartHomeMode: String
)
