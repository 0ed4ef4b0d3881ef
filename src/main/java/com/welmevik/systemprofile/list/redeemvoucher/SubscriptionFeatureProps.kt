/*
 * Pairs a subscription feature type with its expiry; the public constructor leaves the mutable
 * title empty.
 */
package com.welmevik.systemprofile.list.redeemvoucher

import com.welmevik.network.model.SubscriptionFeatures

data class SubscriptionFeatureProps private constructor(
    var title: String,
    var validUntil: String?,
    val type: SubscriptionFeatures
) {
    constructor(validUntil: String?, type: SubscriptionFeatures) : this("", validUntil, type)
}
