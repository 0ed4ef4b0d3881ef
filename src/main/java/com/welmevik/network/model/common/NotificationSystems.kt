/*
 * Gson model of one group's notification settings for a user and service partner.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * servicePartnerId is an Int here while Invitation carries it as a String; id and groupName may be
 * absent.
 */
data class NotificationSystems(
    @SerializedName("id")
    val id: String?,
    @SerializedName("servicePartnerId")
    val servicePartnerId: Int,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("notifyByEmail")
    val notifyByEmail: Boolean,
    @SerializedName("notifyByPush")
    val notifyByPush: Boolean,
    @SerializedName("groupName")
    val groupName: String?
)
