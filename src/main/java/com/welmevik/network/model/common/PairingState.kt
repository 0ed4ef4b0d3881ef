/*
 * Maps the wire strings "success" and "pending" to pairing states, and value repeats each string.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class PairingState(val value: String) {
    @SerializedName("success") SUCCESS("success"),
    @SerializedName("pending") PENDING("pending"),
}
