/*
 * Carries one Gson-mapped flag saying whether a service partner subscription is valid.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class ServicePartnerSubscription(
    @SerializedName("isValid")
    val isValid: Boolean
)
