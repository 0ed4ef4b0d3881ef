/*
 * Suspending wrapper that hands the invitation token directly to declineInvitationByToken and
 * returns whatever it yields.
 */
package com.welmevik.network.impl

suspend fun NetworkService.declineInvitationByTokenCall(invitationToken: String) = declineInvitationByToken(
    invitationToken,
)
