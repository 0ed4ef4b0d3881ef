/*
 * Wi-Fi settings with identity and EAP fields, usable wherever a WiFiConfigurationRequest is
 * expected.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.local.WiFiConfigurationRequest

data class WifiIEEECert(
    @SerializedName("auth") val auth: SecurityType,
    @SerializedName("ssid") val ssid: String,
    @SerializedName("passphrase") val passphrase: String,
    @SerializedName("identity") val identity: String,
    @SerializedName("anonymousIdentity") val anonymousIdentity: String,
    @SerializedName("eap") val eap: String,
    @SerializedName("phase2") val phase2: String,
) : WiFiConfigurationRequest
