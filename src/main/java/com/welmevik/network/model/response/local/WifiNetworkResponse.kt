/*
 * Holds the list of Wi-Fi networks from the JSON networks key, exposed as wifiNetworks.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class WifiNetworkResponse(
    @SerializedName("networks")
    val wifiNetworks: List<WifiNetwork>
)
