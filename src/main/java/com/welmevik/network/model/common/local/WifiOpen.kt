/*
 * Gson-mapped Wi-Fi configuration request that carries only an auth type and SSID, with no
 * passphrase.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.local.WiFiConfigurationRequest

data class WifiOpen(
    @SerializedName("auth") val auth: SecurityType,
    @SerializedName("ssid") val ssid: String
): WiFiConfigurationRequest
