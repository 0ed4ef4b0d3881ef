/*
 * Nullable feature flags: a key absent from the JSON leaves null, not false.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class DeviceFeature(
    @SerializedName("offlineToken") val offlineToken: Boolean?,
    @SerializedName("fwUpdate") val fwUpdate: Boolean?,
    @SerializedName("wifiNetworks") val wifiNetworks: Boolean?
)
