/*
 * Gson model of whether hot water and ventilation boost are available, both false by default.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class BoostAvailability(
    @SerializedName("hotWater")
	val hotWater: Boolean = false,
    @SerializedName("ventilation")
	val ventilation: Boolean = false
)
