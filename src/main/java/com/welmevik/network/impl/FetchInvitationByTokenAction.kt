/*
 * When invoked, looks up an invitation through the service by its stored token.
 */
package com.welmevik.network.impl

internal class FetchInvitationByTokenAction(
    private val service: NetworkService,
    private val invitationToken: String
) {
    suspend operator fun invoke() = service.fetchInvitationByToken(invitationToken = invitationToken)
}
