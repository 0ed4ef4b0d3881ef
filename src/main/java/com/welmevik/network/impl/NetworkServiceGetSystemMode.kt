/*
 * Suspends on getSystemMode for groupId and returns its result unchanged.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callGetSystemMode(groupId: String) = getSystemMode(groupId)
