/*
 * Suspending wrapper that hands the group id straight to fetchAllActiveAlerts and returns its
 * result.
 */
package com.welmevik.network.impl

suspend fun NetworkService.fetchAllActiveAlertsCall(groupId: String) = fetchAllActiveAlerts(groupId)
