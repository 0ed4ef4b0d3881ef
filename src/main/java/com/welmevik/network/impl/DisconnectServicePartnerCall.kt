/*
 * Suspending wrapper that passes the group id and then the service partner id to
 * disconnectServicePartner.
 */
package com.welmevik.network.impl

suspend fun NetworkService.disconnectServicePartnerCall(
    groupId: String,
    servicePartnerId: String,
) = disconnectServicePartner(
    groupId,
    servicePartnerId,
)
