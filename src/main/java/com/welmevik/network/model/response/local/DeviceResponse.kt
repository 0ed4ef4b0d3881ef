/*
 * Describes one device in the local list, parsed by Gson with each property bound to its JSON key.
 * Index, product and pairing state are declared non-null, and the other fields are nullable, so
 * absent keys come through as null.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AidMode
import com.welmevik.network.model.common.CloudEnvironment
import com.welmevik.network.model.common.ConnectionState
import com.welmevik.network.model.common.PairingState
import com.welmevik.network.model.common.Product
import com.welmevik.network.model.common.SmartHomeMode
import com.welmevik.network.model.common.WifiState

/**
 * onlineState and cloudState share the ConnectionState type, and features nests a DeviceFeature
 * whose flags may also be null.
 */
data class DeviceResponse(
    @SerializedName("deviceIndex") val deviceIndex: Int,
    @SerializedName("product") val product: Product,
    @SerializedName("pairingState") val pairingState: PairingState,
    @SerializedName("aidMode") val aidMode: AidMode?,
    @SerializedName("smartMode") val smartMode: SmartHomeMode?,
    @SerializedName("wifiState") val wifiState: WifiState?,
    @SerializedName("onlineState") val onlineState: ConnectionState?,
    @SerializedName("cloudState") val cloudState: ConnectionState?,
    @SerializedName("features") val features: DeviceFeature?,
    @SerializedName("cloudEnvironment") val cloudEnvironment: CloudEnvironment?,
)
