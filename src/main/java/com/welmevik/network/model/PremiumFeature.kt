/*
 * Pairs a device id with its premium flag and subscription list.
 */
package com.welmevik.network.model

import com.welmevik.network.model.response.Subscription

data class PremiumFeature(
    val deviceId:String,
    val hasPremiumFeature: Boolean,
    val subscriptions: List<Subscription>,
)
