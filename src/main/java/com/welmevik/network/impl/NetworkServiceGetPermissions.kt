/*
 * Suspends on getPermissions for subjectId and returns whatever that call returns.
 */
package com.welmevik.network.impl

private suspend fun NetworkService.callGetPermissions(subjectId: String) = getPermissions(subjectId)
