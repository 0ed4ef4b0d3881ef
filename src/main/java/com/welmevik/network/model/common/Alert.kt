/*
 * Gson maps one alert on a device, tied to an alarm by alarmId; both timestamps are Long values,
 * unlike Alarm's String time.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * status is a plain String rather than AlarmStatus, so parsing does not check it. header,
 * description and statusHistory may be null.
 */
data class Alert(
		@SerializedName("id") val id: String,
		@SerializedName("alarmId") val alarmId: Long,
		@SerializedName("deviceId") val deviceId: String,
		@SerializedName("severity") val severity: Int,
		@SerializedName("status") val status: String,
		@SerializedName("createdDatetime") val createdDatetime: Long,
		@SerializedName("datetime") val datetime: Long,
		@SerializedName("statusHistory") val statusHistory: List<StatusHistory>?,
		@SerializedName("header") val header: String?,
		@SerializedName("description") val description: String?,
		@SerializedName("equipName") val equipName: String
)
