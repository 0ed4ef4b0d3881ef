/*
 * Reports, for one device, its service partner ID and whether the device is flagged as a giveaway.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class GiveawayResponse(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("isGiveAway")
    val isGiveAway: Boolean
)
