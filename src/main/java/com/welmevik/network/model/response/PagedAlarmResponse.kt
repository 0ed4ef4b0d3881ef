/*
 * Gson model of one page of alerts together with the reply's totalCount.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Alert

/**
 * The JSON array "page" fills alarmList.
 */
data class PagedAlarmResponse(
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("page") val alarmList: List<Alert>
)
