/*
 * Plain data holder for a partner subscription record, whose fields carry no serialized-name
 * annotations.
 */
package com.welmevik.network.model.response

data class PartnerSubscription(
    val id: String,
    val parentSubscriptionId: String,
    val servicePartnerId: String,
    val status: String,
    val validUntil: String,
    val usageBased: Boolean
)
