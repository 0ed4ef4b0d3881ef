/*
 * Packages a sendConfirmationLink call for one user id as a suspending function object.
 */
package com.welmevik.network.impl

internal class SendConfirmationLinkCall(
    private val service: NetworkService,
    private val userId: String
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return service.sendConfirmationLink(userId)

    }
}
