/*
 * Wi-Fi configuration request that Gson maps to the JSON keys auth, ssid and passphrase; it adds
 * the passphrase to what WifiOpen sends.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.local.WiFiConfigurationRequest

data class WifiPsk(
    @SerializedName("auth") val auth: SecurityType,
    @SerializedName("ssid") val ssid: String,
    @SerializedName("passphrase") val passphrase: String
): WiFiConfigurationRequest
