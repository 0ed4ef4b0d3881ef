/*
 * Forwards the token and request unchanged to acceptInvitationByToken and returns its result.
 */
package com.welmevik.network.impl

import com.welmevik.network.model.request.AcceptInvitationRequest

internal suspend fun NetworkService.acceptInvitationByToken2(invitationToken: String, request: AcceptInvitationRequest) =
    acceptInvitationByToken(invitationToken, request)
