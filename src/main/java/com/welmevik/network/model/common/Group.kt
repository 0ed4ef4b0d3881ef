/*
 * Describes a group as read from JSON through Gson. It carries identity, location, alarm and
 * online status, attached devices, invitation and user details, notification flags and hierarchy
 * links. The hierarchy can nest: childGroups holds further Group values, while parentGroups uses
 * SPParentGroup, so one parsed object can hold a whole tree of groups.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.grants.AccessType
import com.welmevik.network.model.common.grants.Device

data class Group(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("serialNumber")
    val serialNumber: String?,
    @SerializedName("userRole")
    val userRole: AccessType?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("addressId")
    val addressId: String?,
    @SerializedName("address")
    val address: Address?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,
    @SerializedName("alarms")
    val alarms: List<Alert>,
    @SerializedName("alarm")
    val alarm: Boolean,
    @SerializedName("online")
    val online: Boolean,
    @SerializedName("devices")
    val devices: List<Device>?,

    //FOR INVITATIONS AND USERS
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("invitationUserId")
    val invitationUserId: String?,
    @SerializedName("invitationUserName")
    val invitationUserName: String?,
    @SerializedName("role")
    val role: String?,

    @SerializedName("tags")
    val tags: List<String>?,
    @SerializedName("brandId")
    val brandId: String?,
    @SerializedName("notifyByEmail")
    val notifyByEmail: Boolean,
    @SerializedName("notifyByPush")
    val notifyByPush: Boolean,
    @SerializedName("isFound")
    val isFound: Boolean,
    @SerializedName("hasAddress")
    val hasAddress: Boolean,
    @SerializedName("vertexType")
    val vertexType: VertexType?,
    @SerializedName("parentGroups")
    val parentGroups: List<SPParentGroup>?,
    @SerializedName("childGroups")
    val childGroups: List<Group>?,

    @SerializedName("users")
    val users: String?,
    @SerializedName("allChildSystemGroupIdsFlat")
    val allChildSystemGroupIdsFlat: List<String>?

)
