/*
 * Suspends on getConnectedUsers for groupId and returns its result unchanged.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callGetConnectedUsers(groupId: String) = getConnectedUsers(groupId)
