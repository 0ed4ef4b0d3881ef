/*
 * Holds a subscription feature's display title, validity text and type.
 */
package com.welmevik.systemprofile.redeemvoucher

import com.welmevik.network.model.SubscriptionFeatures

data class SubscriptionFeatureProps(var title:String, var validUntil:String,val type:SubscriptionFeatures)
