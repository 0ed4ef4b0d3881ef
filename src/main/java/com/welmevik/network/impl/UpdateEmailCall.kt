/*
 * Defers an email update for one user until the object is invoked.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.UpdateEmailRequest

internal class UpdateEmailCall(
    private val service: NetworkService,
    private val request: UpdateEmailRequest,
    private val userId: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // The request goes first and the user id second, the same order as the constructor.
        return service.updateEmail(request, userId)

    }
}
