/*
 * Suspending wrapper that forwards the subject id and then the client id, unchanged, to
 * deletePermission.
 */
package com.welmevik.network.impl

suspend fun NetworkService.deletePermissionCall(
    subjectId: String,
    clientId: String,
) = deletePermission(
    subjectId,
    clientId,
)
