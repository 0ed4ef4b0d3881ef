/*
 * Passes deviceId, pageNo and pageSize unchanged to getActiveAlertsWithPaging and returns its
 * result.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callGetActiveAlertsWithPaging(
    deviceId: String,
    pageNo: Int,
    pageSize: Int
) = getActiveAlertsWithPaging(deviceId, pageNo, pageSize)
