/*
 * Enum of connected and disconnected states, lowercase in JSON, unlike CloudConnectionState's
 * capitalized names.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class ConnectionState(val value: String) {
    @SerializedName("connected") CONNECTED("connected"),
    @SerializedName("disconnected") DISCONNECTED("disconnected"),
}
