/*
 * Suspending NetworkService extension that forwards groupId and chartType, in that order, to
 * fetchParameters and returns its result.
 */
package com.welmevik.network.impl

internal suspend fun NetworkService.fetchParametersBlock(groupId: String, chartType: String) =
    fetchParameters(groupId, chartType)
