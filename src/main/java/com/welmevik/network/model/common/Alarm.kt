/*
 * Gson maps this alarm record; all fields are non-null, severity is a raw Int and time stays an
 * unparsed String.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Alarm(
		@SerializedName("alarmId") val alarmId: Long,
		@SerializedName("description") val description: String,
		@SerializedName("header") val header: String,
		@SerializedName("severity") val severity: Int,
		@SerializedName("time") val time: String,
		@SerializedName("equipName") val equipName: String
)
