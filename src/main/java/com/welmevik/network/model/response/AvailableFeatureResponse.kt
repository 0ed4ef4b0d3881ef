/*
 * Gson parses the reply that says which features and menu setup are available into this class.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.common.BoostAvailability
import com.welmevik.network.model.common.Menu
import com.welmevik.network.model.common.SchedulingAvailability

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Gson then starts from these defaults, and a field missing from the JSON keeps its default.
 * For example, a reply holding only zones=true still yields smartGuide true, forceUpdate false and
 * menuSystem COMPLETE.
 */
data class AvailableFeatureResponse (
        @SerializedName("menuSystem") val menuSystem: AvailableMenuType = AvailableMenuType.COMPLETE,
        @SerializedName("menu") val menu: Menu = Menu(),
        @SerializedName("resetAlarm") val resetAlarm: Boolean = false,
        @SerializedName("aidMode") val aidMode: Boolean = false,
        @SerializedName("smartMode") val smartMode: Boolean = false,
        @SerializedName("scheduling") val scheduling: SchedulingAvailability = SchedulingAvailability(),
        @SerializedName("smartGuide") val smartGuide: Boolean = true,
        @SerializedName("zones") val zones: Boolean = false,
        @SerializedName("forceUpdate") val forceUpdate: Boolean = false,
        @SerializedName("requestUpdate") val requestUpdate: Boolean = false,
        @SerializedName("boost") val boost: BoostAvailability = BoostAvailability()
)
