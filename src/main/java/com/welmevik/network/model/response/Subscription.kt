/*
 * Describes one subscription and its feature; only internalTitle may be null, and the class
 * implements Java Serializable.
 */
package com.welmevik.network.model.response

import com.welmevik.network.model.SubscriptionFeatures
import java.io.Serializable

data class Subscription(
    val subscriptionId: String,
    val premiumFeatureId: String,
    val validUntil: String,
    val valid: Boolean,
    val internalTitle: SubscriptionFeatures?,
    ) : Serializable
