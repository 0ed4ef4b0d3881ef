/*
 * Enum of cloud environments; Gson serializes each constant with the same lowercase string as its
 * value, undefined included.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class CloudEnvironment(val value: String) {
    @SerializedName("production") PRODUCTION("production"),
    @SerializedName("staging") STAGING("staging"),
    @SerializedName("development") DEVELOPMENT("development"),
    @SerializedName("undefined") UNDEFINED("undefined")
}
