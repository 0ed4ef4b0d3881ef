/*
 * Bundles a device ID, service partner ID, chart and access level into one Gson-mapped JSON body.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class OperatingInfoRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("servicePartnerId") val servicePartnerId: Int,
    @SerializedName("chart") val chart: String,
    @SerializedName("accessLevel") val accessLevel: String,
)
