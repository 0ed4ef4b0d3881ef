/*
 * Wi-Fi security modes, each serialized by Gson under the same string its value holds.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName

enum class SecurityType(val value: String) {
    @SerializedName("open")
    OPEN("open"),

    @SerializedName("psk")
    PSK("psk"),

    @SerializedName("IEEE8021X")
    IEEE_CERT("IEEE8021X")
}
